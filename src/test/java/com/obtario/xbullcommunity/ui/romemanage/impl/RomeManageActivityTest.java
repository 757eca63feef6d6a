/*
 * Robolectric test of the household member flow. It lists the members and adds one through
 * AddRomeInfoActivity, first with a wrong verification code and then the right one. It then edits
 * the nickname in ChangeRomeInfoActivity, deletes the member from RomeInfoActivity, and checks the
 * list after each step. Each child screen is built from the intent the previous screen started.
 * The test relies on pausing and resuming the same controller to refresh romeList.
 */
package com.obtario.xbullcommunity.ui.romemanage.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.xbullcommunity.ui.PopupPick.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RomeManageActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    /**
     * Linear search by exact name that returns -1 when the name is absent. The last wait uses that
     * -1 to prove deletion, and lookups go by name because positions shift as members come and go.
     */
    private static int indexOf(RomeManageActivity manage, String name) {
        for (int i = 0; i < manage.romeList.size(); i++) {
            if (manage.romeList.get(i).name.equals(name)) return i;
        }
        return -1;
    }

    @Test
    public void memberIsAddedWithTheRightCodeEditedAndDeleted() throws Exception {
        StandIn.login();
        ActivityController<RomeManageActivity> controller = Robolectric.buildActivity(RomeManageActivity.class).setup();
        RomeManageActivity manage = controller.get();
        // Two members exist before the test adds one, and the final check expects the count back
        // at two.
        StandIn.waitFor(() -> manage.romeList.size() == 2);

        manage.toolbar.getCustomButton().performClick();
        AddRomeInfoActivity add = Robolectric.buildActivity(AddRomeInfoActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        add.etChangeName.setText("王芳");
        add.etChangePhone.setText("13900001111");
        add.findViewById(R.id.rl_change_rome_type).performClick();
        // Picks index 2 in the popup opened by the type row. The stored type is later expected to
        // be "4", so the index picked and the saved type code differ.
        pick(2);
        add.findViewById(R.id.btn_get_verify_code).performClick();
        StandIn.waitFor(() -> add.verifyCode != null);
        // Appending a digit makes the code wrong on purpose. The wrong-code string must appear and
        // the screen must stay open.
        add.etChangePhoneVerifyCode.setText(add.verifyCode + "1");
        add.toolbar.getCustomButton().performClick();
        StandIn.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.household_wrong_code)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        add.etChangePhoneVerifyCode.setText(add.verifyCode);
        add.toolbar.getCustomButton().performClick();
        StandIn.waitFor(add::isFinishing);

        // Pause then resume is what the test uses to reload romeList. Without it, the list would
        // still hold the members loaded at setup.
        controller.pause().resume();
        StandIn.waitFor(() -> indexOf(manage, "王芳") >= 0);
        assertEquals("4", manage.romeList.get(indexOf(manage, "王芳")).type);
        manage.lvRomeManage.performItemClick(null, indexOf(manage, "王芳"), 0);
        RomeInfoActivity info = Robolectric.buildActivity(RomeInfoActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();

        info.findViewById(R.id.btn_change_rome).performClick();
        ChangeRomeInfoActivity change = Robolectric.buildActivity(ChangeRomeInfoActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        change.etChangeNickname.setText("芳芳");
        change.toolbar.getCustomButton().performClick();
        StandIn.waitFor(change::isFinishing);
        controller.pause().resume();
        // The member is still found by its name "王芳", because only the nickname was edited.
        StandIn.waitFor(() -> "芳芳".equals(manage.romeList.get(indexOf(manage, "王芳")).nickname));

        // Deleting finishes the info screen, and the reloaded list must then lose the member and
        // return to two entries.
        info.btnDeleteRome.performClick();
        StandIn.waitFor(info::isFinishing);
        controller.pause().resume();
        StandIn.waitFor(() -> manage.romeList.size() == 2 && indexOf(manage, "王芳") < 0);
    }
}
