/*
 * Concrete pay-screen presenter bound to an IPayView; it adds no behaviour beyond the base
 * constructor.
 */
package com.obtario.xbullcommunity.ui.pay.impl;

import com.obtario.xbullcommunity.ui.pay.IPayPresenter;
import com.obtario.xbullcommunity.ui.pay.IPayView;

/**
 *
 * PayPresenter
 */
public class PayPresenter extends IPayPresenter<IPayView> {

    public PayPresenter(IPayView view) {
        super(view);
    }

}
