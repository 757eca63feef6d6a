/*
 * Robolectric test that walks the password-reset path. It goes from the login screen's reset link
 * to ResetActivity and requests a verification code. A mismatched confirmation must keep the
 * screen open and a matching one must finish it. A login with the new password must then lead to
 * HomeActivity. The same LoginActivity instance is reused after the reset has finished, so its
 * fields and confirm handler are exercised a second time.
 */
package com.obtario.xbullcommunity.ui.reset.impl;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.home.HomeActivity;
import com.obtario.xbullcommunity.ui.login.impl.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void resetThenLoginWithTheNewPassword() throws Exception {
        StandIn.enableClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.obtario.xbullcommunity.R.id.tv_login_reset_pass).performClick();
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        reset.etPhone.setText(StandIn.PHONE);
        reset.btnGetVerify.performClick();
        // The code field is filled in only after the request completes, so the test waits rather
        // than typing a code itself.
        StandIn.waitFor(() -> reset.etVerify.length() > 0);
        reset.etPassword.setText("654321");
        reset.etConfig.setText("654320");
        // Passwords 654321 and 654320 differ, so this submit must be refused with the mismatch
        // toast and the screen must stay open.
        reset.mToolbar.getCustomButton().performClick();
        StandIn.waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        reset.etConfig.setText("654321");
        reset.mToolbar.getCustomButton().performClick();
        // Finishing is the success signal, and the toast text is checked only after it.
        StandIn.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        login.etPhone.setText(StandIn.PHONE);
        login.etPassword.setText("654321");
        login.btnConfirm.performClick();
        // Login is asynchronous. peek waits without consuming the intent, which the assertion
        // below then takes.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
