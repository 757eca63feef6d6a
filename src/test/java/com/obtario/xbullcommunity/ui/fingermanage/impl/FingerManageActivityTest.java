package com.obtario.xbullcommunity.ui.fingermanage.impl;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.yunba.android.manager.YunBaManager;

import static com.obtario.xbullcommunity.ui.PopupPick.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FingerManageActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    /**
     * Builds the push JSON around the given code and broadcasts it as a received YunBa message. It
     * idles the main looper so the receiver runs, then returns the activity the app started, or
     * null if it started none.
     */
    private static Intent push(Application app, String code) {
        app.sendBroadcast(new Intent(YunBaManager.MESSAGE_RECEIVED_ACTION)
                .putExtra(YunBaManager.MQTT_MSG, "{\"code\":\"" + code + "\",\"message\":\"指纹\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void enrolRequestReachesTheStandInAndPushesOpenTheirScreens() throws Exception {
        StandIn.login();
        ActivityController<FingerManageActivity> controller = Robolectric.buildActivity(FingerManageActivity.class).setup();
        FingerManageActivity manage = controller.get();
        StandIn.waitFor(() -> manage.lvFingerManage.getAdapter().getCount() == 1);
        manage.mToolbar.getCustomButton().performClick();
        SetFingerActivity set = Robolectric.buildActivity(SetFingerActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        set.tvSetFingerName.performClick();
        // Picks the second row of the name popup, and its name travels in the extras checked
        // below.
        pick(1);
        set.findViewById(R.id.iv_set_finger).performClick();
        // The first row of the popup opened from the fingerprint image sends the enrol request,
        // after which the screen finishes.
        pick(0);
        StandIn.waitFor(set::isFinishing);
        Intent setting = shadowOf(set).getNextStartedActivity();
        assertEquals(FingerSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("娜娜", setting.getStringExtra("name"));
        // Pausing and resuming reloads the list, where the new enrolment shows as a second entry.
        controller.pause().resume();
        StandIn.waitFor(() -> manage.lvFingerManage.getAdapter().getCount() == 2);

        Application app = RuntimeEnvironment.getApplication();
        // A push with code 000007 must open the error screen, carrying the name from the enrolment
        // above.
        Intent error = push(app, "000007");
        assertEquals(FingerSettingErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("娜娜", error.getStringExtra("name"));
        FingerSettingErrorActivity again = Robolectric.buildActivity(FingerSettingErrorActivity.class, error).setup().get();
        // Trying again leads back to SetFingerActivity.
        again.findViewById(R.id.btn_set_finger_again).performClick();
        assertEquals(SetFingerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A push with code 000003 opens the manage screen instead.
        assertEquals(FingerManageActivity.class.getName(), push(app, "000003").getComponent().getClassName());
    }
}
