/*
 * Exercises the home screen's tab bar and its reactions to push messages under Robolectric. setUp
 * logs in and builds a fully started HomeActivity before every test. tab switches the radio group
 * and drains the main looper so the fragment switch is applied, then finds the fragment by its
 * tag. push broadcasts a JSON payload on the push library's message action and drains the looper
 * so receivers run before the next assertion. Tests combine these helpers with StandIn.waitFor for
 * results that arrive later.
 */
package com.obtario.xbullcommunity.ui.home;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.jbean.JRecordListBean;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.NoticeModel;
import com.obtario.xbullcommunity.model.RecordModel;
import com.obtario.xbullcommunity.ui.login.impl.LoginActivity;
import com.obtario.xbullcommunity.ui.me.impl.MeFragment;
import com.obtario.xbullcommunity.ui.property.impl.PropertyFragment;
import com.obtario.xbullcommunity.ui.unlock.impl.UnlockFragment;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.SpUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.yunba.android.manager.YunBaManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    /**
     * Kept beside the activity so a test can drive the lifecycle itself, as the gate test does
     * with pause, stop and destroy.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StandIn.login();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * Each tab's fragment is tagged with the string form of its radio button id, so the same id
     * always finds the same instance again.
     */
    private Fragment tab(int id) {
        home.rgTabBar.check(id);
        // Idling lets the queued fragment transaction run; the lookup below could otherwise miss
        // the fragment just shown.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    private static void push(String code, String result) {
        // The result argument is spliced in unquoted, so callers pass a JSON object or the literal
        // null, never a plain string.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(YunBaManager.MESSAGE_RECEIVED_ACTION)
                .putExtra(YunBaManager.MQTT_MSG, "{\"code\":\"" + code + "\",\"message\":\"推送\",\"result\":" + result + "}"));
        // Draining the looper delivers the broadcast, so assertions right after push see its
        // effect without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAGateWritesAnOpenRecord() throws Exception {
        UnlockFragment unlock = (UnlockFragment) tab(R.id.rb_home_unlock);
        // The gate row is built once the gate list arrives, so the button is looked up only after
        // it exists.
        StandIn.waitFor(() -> unlock.getView().findViewById(R.id.ib_item_gate_button) != null);
        View gate = unlock.getView().findViewById(R.id.ib_item_gate_button);
        TextView name = (TextView) unlock.getView().findViewById(R.id.tv_item_gate_name);
        // The gate's tag carries the device id that the new open record must repeat.
        assertEquals("1", gate.getTag());
        assertEquals("小区东门", name.getText().toString());
        gate.performClick();
        // The success toast marks that the open request came back.
        StandIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("已开门"));
        // Home closes while the result is still delayed: the queued result must not run
        controller.pause().stop().destroy();
        // Advancing the clock by three seconds gives any callback the activity queued with a delay
        // its chance to run after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A one-element array lets the anonymous callback hand back its outcome. A failure stores
        // the message string, which would then fail the cast below.
        Object[] list = new Object[1];
        RecordModel.getInstance().getRecordList(SpUtil.getCurrentCommunity(), 0, 20, new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                list[0] = result;
            }

            @Override
            public void onFailed(String message) {
                list[0] = message;
            }
        });
        StandIn.waitFor(() -> list[0] != null);
        JRecordListBean.ResultBean records = (JRecordListBean.ResultBean) list[0];
        // The first page, from offset 0 with size 20, must hold four records, the newest first.
        assertEquals(4, records.list.size());
        // The newest record must name the clicked gate's device id.
        assertEquals(gate.getTag(), records.list.get(0).device_id);
        assertEquals("7", records.list.get(0).open_type);
    }

    @Test
    public void unlockPushRedPointLastsUntilTheRecordsAreOpened() {
        UnlockFragment unlock = (UnlockFragment) tab(R.id.rb_home_unlock);
        // A push with code 000001 must light the unlock red point at once, since push already
        // drained the looper.
        push("000001", "{\"open_type\":\"1\"}");
        assertEquals(View.VISIBLE, unlock.vUnlockRedPoint.getVisibility());
        // Hiding and showing the unlock fragment again must leave the red point on.
        tab(R.id.rb_home_property);
        tab(R.id.rb_home_unlock);
        assertEquals(View.VISIBLE, unlock.vUnlockRedPoint.getVisibility());
    }

    @Test
    public void propertyTabShowsTheWeatherOfTheUsersCity() throws Exception {
        Fragment unlock = tab(R.id.rb_home_unlock);
        PropertyFragment property = (PropertyFragment) tab(R.id.rb_home_property);
        // Switching tabs hides the previous fragment rather than removing it, which is why the
        // same instance comes back below.
        assertTrue(unlock.isHidden());
        assertEquals("深圳", property.mToolbar.getCustomDescribe().getText().toString());
        // The temperature fills in later, so the wait matches digits followed by °C, e.g. "27°C".
        StandIn.waitFor(() -> property.tvTemperature.getText().toString().matches("\\d+°C"));
        assertSame(unlock, tab(R.id.rb_home_unlock));
        assertTrue(property.isHidden());
        // shown again once the stored user is gone (logged out meanwhile): the stored city stays
        DbUtil.getUserDaoSession().getUserInfoDao().deleteAll();
        tab(R.id.rb_home_property);
        assertEquals("深圳", property.mToolbar.getCustomDescribe().getText().toString());
    }

    @Test
    public void meTabShowsTheUsersName() {
        MeFragment me = (MeFragment) tab(R.id.rb_home_me);
        assertEquals("阿伟", me.tvMeFragmentName.getText().toString());
    }

    @Test
    public void tokenInvalidPushReturnsToTheLoginForm() {
        // Code 000006 with a null result must finish Home and clear the stored user id.
        push("000006", "null");
        assertTrue(home.isFinishing());
        assertEquals("", DbUtil.getUserId());
        // The started intent is built into a real LoginActivity to prove it stays open as the
        // login form.
        Intent next = shadowOf(home).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(login.isFinishing());
    }

    @Test
    public void newNoticePushLightsTheRedPoint() throws Exception {
        // Home asks at start: the seeded resident has an unread notice
        StandIn.waitFor(() -> home.redPoint.getVisibility() == View.VISIBLE);
        // Clearing the state through the model must hide the point after idling, so the view
        // follows the model rather than its own flag.
        NoticeModel.getInstance().setNewNoticeState(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.redPoint.getVisibility());
        // A 000002 push carrying a title and content must light the point again.
        push("000002", "{\"sendMessage\":{\"title\":\"停水通知\",\"content\":\"周六停水\"}}");
        assertEquals(View.VISIBLE, home.redPoint.getVisibility());
        // a second notice leaves the first notification's tap working
        push("000002", "{\"sendMessage\":{\"title\":\"停电通知\",\"content\":\"周日停电\"}}");
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notice posts its own notification, so two pushes must leave two.
        assertEquals(2, shadowOf(manager).size());
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Every notification is checked, not just the last, so a second post that cancels the
            // first's intent would show up here.
            assertFalse(shadowOf(notification.contentIntent).isCanceled());
        }
    }
}
