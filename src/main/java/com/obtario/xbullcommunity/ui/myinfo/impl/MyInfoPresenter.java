/*
 * Each request shows the view's loading state, calls the matching MyInfoModel method, and on
 * either callback posts a Runnable through postHandler that hides loading and reports the outcome.
 * Name, nickname, sex and phone changes all report through onSetMyInfoResult, so the view must
 * track which change it asked for. Only a successful avatar upload changes local data, storing the
 * returned avatar on the first stored user row. Verify-code requests pass the result's text on to
 * the view.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import com.obtario.xbullcommunity.dao.user.DaoSession;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.MyInfoModel;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoPresenter;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.utils.DbUtil;

import java.util.List;

public class MyInfoPresenter extends IMyInfoPresenter<IMyInfoView> {

    public MyInfoPresenter(IMyInfoView iMyInfoView) {
        super(iMyInfoView);
    }

    @Override
    public void upLoadPic(List<String> files) {
        // showLoading runs directly, before the request. Loading is cleared only when the model
        // calls one of the two callbacks.
        getView().showLoading();
        MyInfoModel.getInstance().upLoadPic(files, new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        // The database update runs inside the posted Runnable before the view is
                        // told, so a view that reloads on success reads the new avatar.
                        DaoSession daoSession = DbUtil.getUserDaoSession();
                        // The first stored user is taken as the current one; an empty user table
                        // makes get(0) throw.
                        UserInfo userInfo = daoSession.getUserInfoDao().queryBuilder().list().get(0);
                        // A successful upload result must be a String holding the new avatar
                        // value, or this cast throws ClassCastException.
                        userInfo.setAvatar((String) result);
                        daoSession.getUserInfoDao().update(userInfo);
                        getView().hideLoading();
                        getView().onUpLoadResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onUpLoadResult(false, error);
                    }
                });
            }
        });
    }

    /**
     * Unlike upLoadPic, success stores nothing locally; the view gets only the message.
     */
    @Override
    public void requestForName(String content) {
        getView().showLoading();
        MyInfoModel.getInstance().requestForName(content, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(false, error);
                    }
                });
            }
        });
    }

    @Override
    public void requestForNickname(String content) {
        getView().showLoading();
        MyInfoModel.getInstance().requestForNickname(content, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(false, error);
                    }
                });
            }
        });
    }

    /**
     * Phone and code go to the model unchanged, with no check made here.
     */
    @Override
    public void requestForMyPhone(String phone, String verifyCode) {
        getView().showLoading();
        MyInfoModel.getInstance().requestForMyPhone(phone, verifyCode, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(false, error);
                    }
                });
            }
        });
    }

    @Override
    public void requestForSex(String content) {
        getView().showLoading();
        MyInfoModel.getInstance().requestForSex(content, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(true, message);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onSetMyInfoResult(false, error);
                    }
                });
            }
        });
    }

    @Override
    public void requestForVerifyCode(String phone) {
        getView().showLoading();
        MyInfoModel.getInstance().requestForVerifyCode(phone, new ICallBack() {
            @Override
            public void onSuccess(final String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // On success the result is expected to be non-null, and its text becomes
                        // the code argument.
                        getView().onGetVerifyResult(true, message, result.toString());
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // On failure the code argument is null, so the view has to check success
                        // before using it.
                        getView().onGetVerifyResult(false, error, null);
                    }
                });
            }
        });
    }
}
