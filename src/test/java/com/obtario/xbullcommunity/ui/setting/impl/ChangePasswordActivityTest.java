/*
 * Robolectric tests for ChangePasswordActivity. The first test logs in and submits a wrong old
 * password, waiting for the server's error toast. It then submits the right one, waits for the
 * screen to finish, and proves the change by logging in through LoginModel with the new password.
 * The second test runs without a login and covers only the local checks. A mismatch shows the
 * confirmation error, a five-digit matching pair shows the new-password error and hides the
 * mismatch error, and no progress fragment is left afterwards.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.os.Looper;
import android.view.View;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.LoginModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void changedPasswordLogsIn() throws Exception {
        StandIn.login();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.etOldPassword.setText("000000");
        activity.etNewPassword.setText("654321");
        activity.etNewPasswordAgain.setText("654321");
        activity.toolbar.getCustomButton().performClick();
        // Only the old password changes between the two submits, and the new pair stays 654321.
        StandIn.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        activity.etOldPassword.setText(StandIn.PASSWORD);
        activity.toolbar.getCustomButton().performClick();
        StandIn.waitFor(activity::isFinishing);
        // On success "ok" is stored, otherwise the server message. A failed login then shows its
        // reason in the assertion output.
        final String[] result = new String[1];
        LoginModel.getInstance().doLogin(StandIn.PHONE, "654321", new ICallBack() {
            @Override
            public void onSuccess(String msg, Object data) {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String msg) {
                result[0] = msg;
            }
        });
        StandIn.waitFor(() -> result[0] != null);
        assertEquals("ok", result[0]);
    }

    @Test
    public void mismatchedPasswordsShowTheErrorAndSendNothing() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.etNewPassword.setText("654321");
        activity.etNewPasswordAgain.setText("654320");
        activity.toolbar.getCustomButton().performClick();
        assertEquals(View.VISIBLE, activity.tvNewPasswordAgainError.getVisibility());
        // The five-digit 65432 matches its confirmation, yet it must still trip the new-password
        // error.
        activity.etNewPassword.setText("65432");
        activity.etNewPasswordAgain.setText("65432");
        activity.toolbar.getCustomButton().performClick();
        assertEquals(View.VISIBLE, activity.tvNewPasswordError.getVisibility());
        assertEquals(View.GONE, activity.tvNewPasswordAgainError.getVisibility());
        // Draining the main looper runs anything the clicks posted. A progress fragment added late
        // would therefore still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag(BaseActivity.ProgressFragment.class.getName()));
    }

}
