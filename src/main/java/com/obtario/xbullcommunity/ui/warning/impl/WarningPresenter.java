/*
 * Loads one page of warnings for a view and converts the model's raw entries into display beans.
 * getWarningData shows loading and asks the shared WarningModel for the page. On success it either
 * reports failure when the result is not a JWarningBean.ResultBean, or maps every list entry and
 * posts the finished list. On failure it posts the error with null data. Every outcome goes
 * through postHandler, with hideLoading first.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import com.obtario.xbullcommunity.jbean.JWarningBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.WarningModel;
import com.obtario.xbullcommunity.ui.warning.IWarningPresenter;
import com.obtario.xbullcommunity.ui.warning.IWarningView;
import com.obtario.xbullcommunity.ui.warning.bean.WarningBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WarningPresenter extends IWarningPresenter<IWarningView> {

	public WarningPresenter(IWarningView warningView) {
		super(warningView);
	}

	@Override
	public void getWarningData(String cid, int page, int count) {
		getView().showLoading();
		WarningModel.getInstance().getWarningData(cid, page, count, new ICallBack() {
			@Override
			public void onSuccess(final String msg, Object result) {
				// A missing or wrongly typed result is reported as failure with null data, yet it
				// still carries the model's success message.
				if (result == null || !(result instanceof JWarningBean.ResultBean)) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							getView().hideLoading();
							getView().onWarningDataResult(false, msg, null);
						}
					});
					return;
				}
				final List<WarningBean> data = new ArrayList<>();
				JWarningBean.ResultBean resultBean = (JWarningBean.ResultBean) result;
				// The pattern puts two tab characters between the date and the time. A time of 90
				// seconds becomes 90000 ms before formatting.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\t\tHH:mm", Locale.getDefault());
				String[] images;
				// Each entry needs non-null imgs and numeric time and status strings. Conversion
				// happens here, before posting, so the view receives finished beans.
				for (JWarningBean.ListBean listBean : resultBean.list) {
					images = null;
					// The list is split on commas only if it contains a dot: "a.jpg,b.png" gives
					// two paths, while "" leaves images null.
					if (listBean.imgs.contains(".")) {
						images = listBean.imgs.split(",");
					}
					// the server time is in seconds
					data.add(new WarningBean(listBean.id, listBean.content, simpleDateFormat.format(Long.parseLong(listBean.time) * 1000L), images,
										Integer.valueOf(listBean.status)));
				}
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onWarningDataResult(true, msg, data);
					}
				});
			}

			@Override
			public void onFailed(final String error) {
				postHandler(new Runnable() {
					@Override
					public void run() {
						getView().hideLoading();
						getView().onWarningDataResult(false, error, null);
					}
				});
			}
		});
	}
}
