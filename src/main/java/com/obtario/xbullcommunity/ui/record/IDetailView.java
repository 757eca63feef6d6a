/*
 * View contract for a record detail result: a success flag, a message, and the detail bean or
 * null.
 */
package com.obtario.xbullcommunity.ui.record;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.record.bean.RecordDetailBean;

public interface IDetailView extends IBaseView {

    /**
     * 通行记录详情结果
     */
    void onDetailResult(boolean success, String msg, RecordDetailBean bean);
}
