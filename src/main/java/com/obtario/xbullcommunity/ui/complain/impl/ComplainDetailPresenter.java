/*
 * Deletes a complaint through ComplainModel, showing loading first. On either outcome a posted
 * runnable hides loading and passes the success flag and the model's text to the view.
 */
package com.obtario.xbullcommunity.ui.complain.impl;

import com.obtario.xbullcommunity.model.ComplainModel;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.ui.complain.IComplainDetailPresenter;
import com.obtario.xbullcommunity.ui.complain.IComplainDetailView;

public class ComplainDetailPresenter extends IComplainDetailPresenter<IComplainDetailView> {
    public ComplainDetailPresenter(IComplainDetailView view) {
        super(view);
    }

    @Override
    public void deleteComplain(String complainId) {
        getView().showLoading();
        ComplainModel.getInstance().deleteComplain(complainId, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                // The result object is ignored; only the message is forwarded.
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onDeleteResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // Failure mirrors success: loading is hidden before the error string is
                        // reported with a false flag.
                        getView().hideLoading();
                        getView().onDeleteResult(false, error);
                    }
                });
            }
        });
    }
}
