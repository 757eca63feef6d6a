/*
 * Checks the profile screens under Robolectric, after a login that runs before every test. It
 * covers choosing a sex from a dialog list, setting a nickname and uploading an avatar. Each test
 * drives one screen and waits until the change reaches the first stored UserInfo row. Where a
 * screen reports back to its caller, the test also checks the result intent set when it finishes.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.utils.DbUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.login();
    }

    /**
     * Returns the first stored user and throws IndexOutOfBoundsException when the table is empty.
     */
    private static UserInfo user() {
        return DbUtil.getUserDaoSession().getUserInfoDao().loadAll().get(0);
    }

    /**
     * Depth-first search for the first ListView in a view tree, null when none exists. It reaches
     * the list inside the sex dialog, which has no view id to look up.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pickingASexSavesItAndLeavingReturnsTheInfo() throws Exception {
        // The sex comes in as a code: "1" must be shown as male, and picking item 1 in the dialog
        // must store "2".
        Intent intent = new Intent().putExtra("name", "张伟").putExtra("sex", "1");
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class, intent).setup().get();
        assertEquals("男", activity.tvMyInfoSex.getText().toString());
        // The area is not in the intent, so it must come from the stored user.
        assertEquals("深圳", activity.tvMyInfoArea.getText().toString());
        activity.findViewById(R.id.ll_my_info_sex).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        listIn(dialog.getWindow().getDecorView()).performItemClick(null, 1, 1);
        StandIn.waitFor(() -> "2".equals(user().getSex()));
        assertEquals("女", activity.tvMyInfoSex.getText().toString());

        // Finishing sets RESULT_OK with the edited info. The name comes from the intent, nickname
        // and phone were never passed and come back as empty strings, and sex holds the new code.
        activity.finish();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("张伟", result.getStringExtra("name"));
        assertEquals("", result.getStringExtra("nickname"));
        assertEquals("", result.getStringExtra("phone"));
        assertEquals("2", result.getStringExtra("sex"));
    }

    @Test
    public void nicknameIsSavedOnTheServerAndLocally() throws Exception {
        SetNickNameActivity activity = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        activity.etSetNickname.setText("小伟");
        activity.toolbar.getCustomButton().performClick();
        StandIn.waitFor(activity::isFinishing);
        assertEquals("小伟", user().getNickname());
        // Wiping the local database and logging in again means the nickname must come back through
        // the login rather than from the old local row.
        DbUtil.cleanDataBase();
        StandIn.login();
        assertEquals("小伟", user().getNickname());
    }

    @Test
    public void uploadedAvatarUrlIsStoredLocally() throws Exception {
        SetHeaderActivity activity = Robolectric.buildActivity(SetHeaderActivity.class).setup().get();
        activity.findViewById(R.id.fl_setheader_camera).performClick();
        // Tapping the camera area starts an activity whose intent is reused below to deliver the
        // result.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The camera result carries a 32x32 bitmap under the data extra, the key the screen reads
        // the photo from.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo);
        activity.toolbar.getCustomButton().performClick();
        StandIn.waitFor(activity::isFinishing);
        // The stored avatar must be the uploaded URL, and the message argument prints the actual
        // value on failure.
        assertTrue(user().getAvatar(), user().getAvatar().startsWith("http://xbullcommunity.oss-cn-shenzhen.aliyuncs.com/"));
    }
}
