/*
 * Receives the outcome of a notice fetch: a success flag, a message, and the converted list, which
 * the presenter passes as null on failure.
 */
package com.obtario.xbullcommunity.ui.notice;

import com.obtario.xbullcommunity.base.IBaseView;
import com.obtario.xbullcommunity.ui.notice.bean.NoticeBean;

import java.util.List;

public interface INoticeView extends IBaseView {

    void onNoticesResult(boolean success, String message, List<NoticeBean> list);
}
