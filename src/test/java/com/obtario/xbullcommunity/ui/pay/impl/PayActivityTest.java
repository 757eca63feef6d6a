/*
 * Checks that the pay screen shows the logged-in resident's name and community, and that it
 * answers the property payment button with the not-open message.
 */
package com.obtario.xbullcommunity.ui.pay.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void showsResidentAndCommunityAndPaymentIsNotOpen() throws Exception {
        StandIn.login();
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        assertEquals("阿伟", activity.tvUserName.getText().toString());
        assertEquals("阳光花园", activity.tvCommunity.getText().toString());
        activity.findViewById(R.id.btn_pay_property).performClick();
        // The toast is compared with the string resource rather than a literal, so the check
        // follows whatever text the app defines.
        StandIn.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.pay_not_open)
                .equals(ShadowToast.getTextOfLatestToast()));
    }
}
