package com.obtario.xbullcommunity.ui.pay;

import com.obtario.xbullcommunity.base.IBaseView;

/**
 *
 * 缴费页的View
 */
public interface IPayView extends IBaseView {
}
