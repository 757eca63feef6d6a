/*
 * Runs the two reset steps by calling ResetModel and passing the outcome back to the IResetView.
 * Each request shows the loading indicator first. Both the success and failure callbacks go
 * through postHandler, and in every path loading is hidden before the result callback runs, so the
 * view never gets a result while the indicator is still showing.
 */
package com.obtario.xbullcommunity.ui.reset.impl;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.ResetModel;
import com.obtario.xbullcommunity.ui.reset.IResetPresenter;
import com.obtario.xbullcommunity.ui.reset.IResetView;

public class ResetPresenter extends IResetPresenter<IResetView> {

	public ResetPresenter(IResetView resetView) {
		super(resetView);
	}

	@Override
	public void getVerify(String phone) {
		getView().showLoading();
		// On success the model's result object becomes the token string. On failure the token is
		// null, so the view must check success before it uses the token.
		ResetModel.getInstance().getVerify(phone, new ICallBack() {
			@Override
			public void onSuccess(final String info, final Object result) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						// result must be non-null here, because toString is called on it to
						// produce the token.
						getView().onGetVerifyResult(true, info, result.toString());
					}
				});

			}

			@Override
			public void onFailed(final String info) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onGetVerifyResult(false, info, null);
					}
				});
			}
		});
	}

	@Override
	public void uploadPassword(String phone, String verifyCode, String password) {
		getView().showLoading();
		// The result object is ignored on success; only the info message and the flag reach the
		// view.
		ResetModel.getInstance().doResetPass(phone, verifyCode, password,  new ICallBack() {
			@Override
			public void onSuccess(final String info, Object result) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onUploadPasswordResult(true, info);
					}
				});

			}

			@Override
			public void onFailed(final String info) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onUploadPasswordResult(false, info);
					}
				});
			}
		});
	}
}
