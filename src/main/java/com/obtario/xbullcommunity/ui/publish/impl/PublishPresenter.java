/*
 * Presenter that turns a publish request into a model call and reports the outcome to the view.
 * commit shows loading and hands its arguments to PublishModel's shared instance. On either
 * callback it posts a Runnable that hides loading and calls onCommitResult, with true and the
 * server message on success or false and the error text on failure.
 */
package com.obtario.xbullcommunity.ui.publish.impl;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.PublishModel;
import com.obtario.xbullcommunity.ui.publish.IPublishPresenter;
import com.obtario.xbullcommunity.ui.publish.IPublishView;

import java.util.List;

public class PublishPresenter extends IPublishPresenter<IPublishView> {

    public PublishPresenter(IPublishView view) {
        super(view);
    }

    @Override
    public void commit(int type, String communityId, String content, List<String> imgs) {
        getView().showLoading();
        // type, communityId, content and imgs are passed to the model unchanged.
        PublishModel.getInstance().commit(type, communityId, content, imgs, new ICallBack() {
            @Override
            public void onSuccess(final String msg, Object data) {
                // The view is touched only inside the posted Runnable, and msg is final so the
                // Runnable can capture it.
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onCommitResult(true, msg);
                    }
                });
            }

            @Override
            public void onFailed(final String e) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onCommitResult(false, e);
                    }
                });
            }
        });
    }
}
