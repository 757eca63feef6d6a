/*
 * Takes the change-phone screen through a refused code request, then a wrong code, then the right
 * one, under Robolectric. After each step it reads the stored user straight from the DAO. Both the
 * stored phone and the phone in the result intent must change only once the issued code is sent
 * back unchanged.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.os.Looper;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.utils.DbUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    /**
     * Returns the first stored user and throws IndexOutOfBoundsException when the table is empty.
     */
    private static UserInfo user() {
        return DbUtil.getUserDaoSession().getUserInfoDao().loadAll().get(0);
    }

    @Test
    public void changingThePhoneNeedsTheIssuedCode() throws Exception {
        StandIn.login();
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // a refused code request is reported once
        activity.etChangePhonePhone.setText("123");
        // The phone 123 has the wrong format, so the code request must be refused with a toast.
        activity.findViewById(R.id.btn_get_verify_code).performClick();
        StandIn.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The sleep and idle give a second toast time to appear, so the count of one below is
        // meaningful.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());

        activity.etChangePhonePhone.setText("13900000009");
        activity.findViewById(R.id.btn_get_verify_code).performClick();
        // The issued code lands in the verify field and is six characters long.
        StandIn.waitFor(() -> activity.etChangePhoneVerifyCode.length() == 6);
        String code = activity.etChangePhoneVerifyCode.getText().toString();
        // Appending a digit gives a seven-character code, which cannot equal the six-character one
        // that was issued.
        activity.etChangePhoneVerifyCode.setText(code + "0");
        activity.toolbar.getCustomButton().performClick();
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the stored phone untouched.
        assertEquals(StandIn.PHONE, user().getPhone());

        activity.etChangePhoneVerifyCode.setText(code);
        activity.toolbar.getCustomButton().performClick();
        StandIn.waitFor(activity::isFinishing);
        assertEquals("13900000009", user().getPhone());
        // The new phone is handed back to the caller as the phone extra of the result.
        assertEquals("13900000009", shadowOf(activity).getResultIntent().getStringExtra("phone"));
    }
}
