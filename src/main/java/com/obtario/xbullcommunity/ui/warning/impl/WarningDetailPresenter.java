/*
 * Carries out finish, remind and delete actions on one warning for a detail view. Each method
 * shows the loading indicator, then asks the shared WarningModel instance to perform the action
 * with the warning id. In both the success and the failure callback it posts a runnable through
 * postHandler that hides the loading indicator and then reports the outcome to the matching view
 * callback. Success passes the model's message and failure passes its error text; the result
 * object is never read.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.WarningModel;
import com.obtario.xbullcommunity.ui.warning.IWarningDetailPresenter;
import com.obtario.xbullcommunity.ui.warning.IWarningDetailView;

public class WarningDetailPresenter extends IWarningDetailPresenter<IWarningDetailView> {

	public WarningDetailPresenter(IWarningDetailView warningDetailView) {
		super(warningDetailView);
	}

	@Override
	public void finishWarning(String wid) {
		// showLoading runs before the model call, so every later path, success or failure, ends
		// with a matching hideLoading.
		getView().showLoading();
		WarningModel.getInstance().finishWarning(wid, new ICallBack() {
			@Override
			public void onSuccess(final String msg, Object result) {
				// View calls are deferred through postHandler rather than made directly in the
				// callback, and hideLoading comes before the result.
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onFinishResult(true, msg);
					}
				});
			}

			@Override
			public void onFailed(final String error) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onFinishResult(false, error);
					}
				});
			}
		});
	}

	@Override
	public void remindWarning(String wid) {
		getView().showLoading();
		WarningModel.getInstance().remindWarning(wid, new ICallBack() {
			@Override
			public void onSuccess(final String msg, Object result) {

				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onRemindResult(true, msg);
					}
				});
			}

			@Override
			public void onFailed(final String error) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onRemindResult(false, error);
					}
				});
			}
		});
	}

	@Override
	public void deleteWarning(String wid) {
		getView().showLoading();
		WarningModel.getInstance().deleteWarning(wid, new ICallBack() {
			@Override
			public void onSuccess(final String msg, Object result) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onDeleteResult(true, msg);
					}
				});
			}

			@Override
			public void onFailed(final String error) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onDeleteResult(false, error);
					}
				});
			}
		});
	}
}
