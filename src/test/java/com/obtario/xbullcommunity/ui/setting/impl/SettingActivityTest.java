/*
 * Robolectric tests for the settings screens: logout, the gesture lock, clearing the cache and the
 * call settings. relogin wipes the local database and logs in again, so any value that survives it
 * must have come back through login. draw turns cell numbers 1 to 9 into one touch gesture on a
 * three-by-three grid centred in the view. The gesture test also follows the next launch, where
 * LoginActivity asks for the pattern for a result before it starts HomeActivity.
 */
package com.obtario.xbullcommunity.ui.setting.impl;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.home.HomeActivity;
import com.obtario.xbullcommunity.ui.login.impl.LoginActivity;
import com.obtario.xbullcommunity.utils.DbUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    private static void relogin() throws Exception {
        DbUtil.cleanDataBase();
        StandIn.login();
    }

    @Test
    public void logoutClearsTheUserAndShowsLogin() throws Exception {
        StandIn.login();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_setting_logout).performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After logout the user id reads as an empty string, not null.
        assertEquals("", DbUtil.getUserId());
    }

    private static void draw(View view, int... cells) {
        // Cells are square, sized by the shorter side, and the grid is centred. For example, a
        // 900x600 view gives 200 px cells and a 150 px left margin.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // Runs cells.length + 1 times: DOWN on the first cell, MOVE through the rest, and a final
        // UP that reuses the last cell because the index is clamped. At least one cell is needed.
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)] - 1;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Cell c becomes a zero-based index with column index%3 and row index/3. For example,
            // cell 5 becomes index 4, which is column 1 and row 1, the centre.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (view.getWidth() - 3 * cell) / 2 + (c % 3 + 0.5f) * cell,
                    (view.getHeight() - 3 * cell) / 2 + (c / 3 + 0.5f) * cell, 0));
        }
    }

    @Test
    public void gestureLockTakesTwoMatchingPatterns() throws Exception {
        StandIn.login();
        SafeSetActivity safeSet = Robolectric.buildActivity(SafeSetActivity.class).setup().get();
        assertFalse(safeSet.tBtnFingerLock.isChecked());
        safeSet.tBtnFingerLock.performClick();
        Intent intent = shadowOf(safeSet).getNextStartedActivity();
        FingerLockActivity lock = Robolectric.buildActivity(FingerLockActivity.class, intent).setup().get();
        View view = lock.mGestureLockViewGroup;
        draw(view, 1, 2, 3, 5);
        draw(view, 1, 4, 7, 8);
        // A different second pattern is rejected, and the prompt asks for the pattern to be drawn
        // again.
        assertEquals("两次绘制不一致，请重新绘制", lock.tvFingerLock.getText().toString());
        draw(view, 1, 2, 3, 5, 9);
        draw(view, 1, 2, 3, 5, 9);
        StandIn.waitFor(lock::isFinishing);
        // The pattern is stored as the cell digits in drawing order, so cells 1, 2, 3, 5, 9 give
        // "12359".
        assertEquals("12359", DbUtil.getUserGestureData().get("gesturePassword"));
        // The pattern must still be there after the local database is wiped and login runs again.
        relogin();
        assertEquals("12359", DbUtil.getUserGestureData().get("gesturePassword"));

        // the next launch asks for the pattern before Home
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login starts the lock screen for a result instead of going straight to Home.
        Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
        FingerLockActivity unlock = Robolectric.buildActivity(FingerLockActivity.class, ask).setup().get();
        draw(unlock.mGestureLockViewGroup, 1, 2, 3, 6);
        assertEquals("手势密码错误，请重试", unlock.tvFingerLock.getText().toString());
        draw(unlock.mGestureLockViewGroup, 1, 2, 3, 5, 9);
        assertTrue(unlock.isFinishing());
        // Robolectric does not carry results between activities, so the unlock screen's result
        // code is handed to login by hand.
        shadowOf(login).receiveResult(ask, shadowOf(unlock).getResultCode(), null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheImageDiskCache() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The file sits under image_manager_disk_cache in the cache dir. The test waits for it to
        // vanish rather than checking right after the click.
        File image = new File(activity.getCacheDir(), "image_manager_disk_cache/image.0");
        image.getParentFile().mkdirs();
        assertTrue(image.createNewFile());
        activity.findViewById(R.id.ll_clear_cache).performClick();
        StandIn.waitFor(() -> !image.exists());
    }

    @Test
    public void callTogglesReachTheStandIn() throws Exception {
        StandIn.login();
        // members come from the backend, not from what login stored
        DbUtil.getUserDaoSession().getRomeMemberDao().deleteAll();
        CallSetActivity activity = Robolectric.buildActivity(CallSetActivity.class).setup().get();
        StandIn.waitFor(() -> activity.lvCallSetting.getCount() > 0);
        // The call switch starts on. One click turns it off, which after relogin reads back as
        // calledSwitch "0".
        assertTrue(activity.tBtnCall.isChecked());
        activity.tBtnCall.performClick();
        StandIn.waitFor(() -> "呼叫开关设置成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.tBtnDoorCall.performClick();
        // Turning on forwarding with no member chosen must be refused and must leave the toggle
        // unchecked.
        StandIn.waitFor(() -> "请先选择转接的成员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.tBtnDoorCall.isChecked());
        // Choosing the first member makes the next forwarding click succeed.
        shadowOf(activity.lvCallSetting).performItemClick(0);
        activity.tBtnDoorCall.performClick();
        StandIn.waitFor(() -> "呼叫转接设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The forward target is read before relogin wipes the database, then compared with what
        // login restores.
        String wife = DbUtil.getCallSetting().get("calledForwardUserId");
        relogin();
        assertEquals("0", DbUtil.getCallSetting().get("calledSwitch"));
        assertEquals("1", DbUtil.getCallSetting().get("calledForwardSwitch"));
        assertEquals(wife, DbUtil.getCallSetting().get("calledForwardUserId"));
    }
}
