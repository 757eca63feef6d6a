/*
 * Declares the profile-editing operations that a presenter for view type T must supply: avatar
 * upload from file paths, updates to name, nickname and sex, and a phone change that needs a
 * verify code.
 */
package com.obtario.xbullcommunity.ui.myinfo;

import com.obtario.xbullcommunity.base.IBasePresenter;

import java.util.List;

public abstract class IMyInfoPresenter<T> extends IBasePresenter<T> {

    public IMyInfoPresenter(T t) {
        super(t);
    }

    public abstract void upLoadPic(List<String> files);

    public abstract void requestForName(String content);

    public abstract void requestForNickname(String content);

    public abstract void requestForSex(String content);

    public abstract void requestForMyPhone(String phone, String verifyCode);

    public abstract void requestForVerifyCode(String phone);
}
