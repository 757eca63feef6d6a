/*
 * Covers the login screen's start-up routing, sign-in and sign-up under Robolectric. open enables
 * clicks through StandIn and builds the activity. confirm fills phone and password, taps confirm,
 * and returns the next started intent, or null when only a toast appeared. The tests check each
 * route: straight to Home for a stored session, back to the form with the session cleared for a
 * ReLogin extra, and to Home after a valid sign-in or sign-up. After sign-in, Home's unlock tab
 * must load its gates and doors.
 */
package com.obtario.xbullcommunity.ui.login.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.thirdparty.yunba.YunBaPush;
import com.obtario.xbullcommunity.ui.home.HomeActivity;
import com.obtario.xbullcommunity.ui.unlock.impl.UnlockFragment;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.SpUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    /**
     * Every test builds the screen here, so StandIn.enableClicks always runs before the activity
     * is set up.
     */
    private static LoginActivity open(Intent intent) {
        StandIn.enableClicks();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** fills the form, taps confirm and waits for Home or a toast */
    private static Intent confirm(LoginActivity login, String phone, String password) throws Exception {
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        login.btnConfirm.performClick();
        // Either outcome ends the wait. peek leaves the intent queued, so the get below still
        // returns it, and when only a toast appeared the get returns null.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheFormWithTheLastPhone() throws Exception {
        // The phone stored from an earlier login must be prefilled into the form.
        SpUtil.setPhoneNumber(StandIn.PHONE);
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent shows that LoginActivity is the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = open(launch);
        assertFalse(login.isFinishing());
        assertEquals(StandIn.PHONE, login.etPhone.getText().toString());
        // The verify-code area stays hidden in plain login mode.
        assertEquals(View.GONE, login.flVerifyArea.getVisibility());
    }

    @Test
    public void loggedInUserGoesStraightHome() throws Exception {
        StandIn.login();
        LoginActivity login = open(new Intent());
        // A stored session makes the screen finish at once and start Home without showing the
        // form.
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reLoginDropsTheOldSessionAndShowsTheForm() throws Exception {
        StandIn.login();
        LoginActivity login = open(new Intent().putExtra("ReLogin", true));
        assertFalse(login.isFinishing());
        // The ReLogin extra clears the stored user id, and the screen starts nothing.
        assertEquals("", DbUtil.getUserId());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpensHomeOnTheUnlockTabWithGatesAndDoors() throws Exception {
        LoginActivity login = open(new Intent());
        Intent home = confirm(login, StandIn.PHONE, StandIn.PASSWORD);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A successful login stores the phone for the next launch, as the launcher test relies on.
        assertEquals(StandIn.PHONE, SpUtil.getPhoneNumber());
        // The logged-in phone must also be subscribed as a push topic.
        assertTrue(Arrays.asList(YunBaPush.getInstance().getTopic()).contains(StandIn.PHONE));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(activity.rbHomeUnlock.isChecked());
        UnlockFragment unlock = (UnlockFragment) activity.getFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.rb_home_unlock));
        assertTrue(unlock.isVisible());
        // The door container's single child view group holds the doors, so its child count is the
        // door count. The gate container is read only after this wait, and it must hold two gates.
        StandIn.waitFor(() -> ((ViewGroup) unlock.hsvDoorContainer.getChildAt(0)).getChildCount() == 1);
        assertEquals("阳光花园", unlock.mToolbar.getCustomTitle().getText().toString());
        assertEquals(2, ((ViewGroup) unlock.hsvGateContainer.getChildAt(0)).getChildCount());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStays() throws Exception {
        LoginActivity login = open(new Intent());
        // The backend's refusal arrives as a toast, and no activity starts, so confirm returns
        // null.
        assertNull(confirm(login, StandIn.PHONE, "wrong"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // a loading dialog hidden in the same turn it was shown must not stay up
        login.showLoading();
        login.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // The progress fragment is tagged with its class name, and after idling it must be gone.
        assertNull(login.getFragmentManager().findFragmentByTag(BaseActivity.ProgressFragment.class.getName()));
    }

    @Test
    public void signUpWithTheIssuedCodeReachesHome() throws Exception {
        LoginActivity login = open(new Intent());
        login.tvChangeState.performClick();
        shadowOf(Looper.getMainLooper()).idle();// lets the next tap through the binder's debounce
        assertEquals(View.VISIBLE, login.flVerifyArea.getVisibility());
        // Switching to sign-up mode relabels the confirm button.
        assertEquals("注册", login.btnConfirm.getText().toString());
        login.etPhone.setText("13900000077");
        login.btnGetVerify.performClick();
        // The issued code is written into the verify field by the screen, so the test waits for it
        // instead of typing one.
        StandIn.waitFor(() -> login.etVerify.length() > 0);
        // Clearing earlier toasts keeps confirm's wait from ending on a stale one.
        ShadowToast.reset();
        Intent home = confirm(login, "13900000077", "abc123");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(DbUtil.getUserId().isEmpty());
    }
}
