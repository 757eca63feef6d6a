/*
 * Loading-indicator contract implemented by BaseActivity and BaseFragment.
 */
package com.obtario.xbullcommunity.base;

public interface IBaseView {

    void showLoading();
    void hideLoading();
}
