/*
 * Fetches one page of contacts for a community through the contact model singleton and turns the
 * reply into display beans for the view. getContactData shows loading first. Every callback path
 * then uses postHandler to post a runnable that hides loading and reports to the view, so the view
 * sees hideLoading before the result. A reply that is null or not a ResultBean is reported as a
 * parsing failure with no list.
 */
package com.obtario.xbullcommunity.ui.contact.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.jbean.JContactBean;
import com.obtario.xbullcommunity.model.ContactModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.ui.contact.IContactPresenter;
import com.obtario.xbullcommunity.ui.contact.IContactView;
import com.obtario.xbullcommunity.ui.contact.bean.ContactBean;
import com.obtario.xbullcommunity.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter extends IContactPresenter<IContactView> {

    public ContactPresenter(IContactView contactView) {
        super(contactView);
    }

    @Override
    public void getContactData(String community_id, int startIndex, int pageSize) {
        getView().showLoading();
        ContactModel.getInstance().getContactList(
                community_id,
                startIndex,
                pageSize,
                new ICallBack() {
                    @Override
                    public void onSuccess(final String message, Object object) {
                        final List<ContactBean> list = new ArrayList<>();
                        // The model hands back an untyped object; anything other than a
                        // ResultBean, including null, yields success false, the localized
                        // parsing-error string and a null list.
                        if (object == null || !(object instanceof JContactBean.ResultBean)) {
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onContactDataResult(false,
                                            ResourceUtils.get().getString(R.string.data_parsing_error), null);
                                }
                            });
                        } else {
                            // Maps each server entry in order, with its position field becoming
                            // the bean's job.
                            for (JContactBean.ListBean bean : ((JContactBean.ResultBean) object).list) {
                                list.add(new ContactBean(bean.position, bean.name, bean.phone));
                            }
                            // The list is filled before posting and is local to this callback, so
                            // each request hands the view its own list.
                            postHandler(new Runnable() {
                                @Override
                                public void run() {
                                    getView().hideLoading();
                                    getView().onContactDataResult(true, message, list);
                                }
                            });
                        }
                    }

                    // Failures pass the model's error text unchanged to the view, with a null
                    // list.
                    @Override
                    public void onFailed(final String error) {
                        postHandler(new Runnable() {
                            @Override
                            public void run() {
                                getView().hideLoading();
                                getView().onContactDataResult(false, error, null);
                            }
                        });
                    }
                }
        );
    }

}
