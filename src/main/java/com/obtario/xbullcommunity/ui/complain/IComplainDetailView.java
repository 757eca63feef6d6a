/*
 * Receives the outcome of a complaint deletion as a success flag and a message.
 */
package com.obtario.xbullcommunity.ui.complain;

import com.obtario.xbullcommunity.base.IBaseView;

public interface IComplainDetailView extends IBaseView {

    void onDeleteResult(boolean isSuccess, String message);
}
