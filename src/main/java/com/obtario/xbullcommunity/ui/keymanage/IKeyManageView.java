/*
 * Callbacks the key-management presenter invokes with the flattened key list and with a remark
 * change result whose remark is null on failure.
 */
package com.obtario.xbullcommunity.ui.keymanage;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.keymanage.bean.KeyManagerBean;

import java.util.List;

public interface IKeyManageView extends IBaseView {

    void onGetKeyData(List<KeyManagerBean> keyDatas);

    void onChangeRemarkResult(boolean isSuccess, String msg, String remark);

}
