/*
 * Callback for a key list load: a success flag, a message and the ListBean rows, which
 * SecretListPresenter passes as null on failure.
 */
package com.obtario.xbullcommunity.ui.secret;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.secret.bean.ListBean;

import java.util.List;

public interface ISecretListView extends IBaseView {
    void onGetSecretListResult(boolean isSuccess, String message, List<ListBean> list);
}
