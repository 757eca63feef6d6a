/*
 * Callbacks the me screen receives: user fields as a string map, addresses to choose from, and the
 * header picture outcome.
 */
package com.obtario.xbullcommunity.ui.me;

import com.obtario.xbullcommunity.base.IBaseView;

import java.util.List;
import java.util.Map;

public interface IMeView extends IBaseView {
    void onUserResult(Map<String,String> usermap);
    void onDialogShow(List<Map<String,String>> addressList);
    void onHeaderPicResult(boolean isSuccess, String message);
}
