/*
 * View contract that receives the record list outcome: a success flag, a message, and the list of
 * RecordBean rows or null.
 */
package com.obtario.xbullcommunity.ui.record;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.record.bean.RecordBean;

import java.util.List;

public interface IRecordView extends IBaseView {
    /**
     * 通行记录data结果
     */
    void onGetRecordResult(boolean success, String msg, List<RecordBean> list);
}
