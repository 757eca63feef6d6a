/*
 * Declares the settings requests a presenter for a view of type T must handle: turning a gesture
 * lock on or off or resetting it, door call forwarding, the call switch, a password change and
 * push message masking. Every request passes its values as strings and returns nothing.
 */
package com.obtario.xbullcommunity.ui.setting;

import com.obtario.xbullcommunity.base.IBasePresenter;

public abstract class ISettingPresenter<T> extends IBasePresenter<T> {

    public ISettingPresenter(T view) {
        super(view);
    }

    public abstract void requestGesture(String gesture_switch, String gesture_password);

    public abstract void resetGesture(String gesture_switch, String gesture_password);

    public abstract void requestDoorCall(String called_forward_switch, String called_forward_user_id);

    public abstract void requestCallSetting(String called_switch);

    /**
     * Takes the old password and the new one twice, plus an old_or_new string passed along with
     * them.
     */
    public abstract void requestNewPassword(String old_or_new, String old_password, String new_password, String new_password2);

    public abstract void requestPushSetting(String mask_send_message_switch);
}
