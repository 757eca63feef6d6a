/*
 * Receives a page of complaints as a success flag, a message and the converted list, which
 * ComplainPresenter sets to null on failure.
 */
package com.obtario.xbullcommunity.ui.complain;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.complain.bean.ComplainBean;

import java.util.List;

public interface IComplainView extends IBaseView {

    void onComplainDataResult(boolean isSuccess, String message, List<ComplainBean> complainBeen);
}
