/*
 * Callback through which the contact screen receives the outcome, a message and the loaded
 * contacts.
 */
package com.obtario.xbullcommunity.ui.contact;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.contact.bean.ContactBean;

import java.util.List;

public interface IContactView extends IBaseView {
    void onContactDataResult(boolean success, String msg, List<ContactBean> list);
}
