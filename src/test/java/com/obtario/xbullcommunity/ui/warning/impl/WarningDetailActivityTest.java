/*
 * Robolectric tests for the report list and its detail screen. Before each test, setUp logs in,
 * opens WarningActivity and waits until the list has rows. open taps the row whose content matches
 * and builds WarningDetailActivity from the intent started for a result. backToList waits for the
 * detail to finish with RESULT_OK and delivers that result to the list. One test reminds and then
 * completes a report, expecting the top row to reach the done state. The other deletes a report
 * and expects one row fewer.
 */
package com.obtario.xbullcommunity.ui.warning.impl;

import android.app.Activity;
import android.content.Intent;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.warning.bean.WarningBean;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarningDetailActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();
    /**
     * Kept for the whole test so the helpers can tap rows and feed results back to the same list.
     */
    private WarningActivity list;

    @Before
    public void setUp() throws Exception {
        StandIn.login();
        list = Robolectric.buildActivity(WarningActivity.class).setup().get();
        StandIn.waitFor(() -> list.lvWarningList.getCount() > 0);
    }

    /** opens the seeded report with this text from the list */
    private WarningDetailActivity open(String content) {
        for (int i = 0; i < list.lvWarningList.getCount(); i++) {
            if (content.equals(((WarningBean) list.lvWarningList.getItemAtPosition(i)).content)) {
                // Rows are matched by content text because their positions are not fixed.
                list.lvWarningList.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(WarningDetailActivity.class, intent).setup().get();
    }

    private void backToList(WarningDetailActivity detail) throws Exception {
        StandIn.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not return results by itself, so the detail's intent and RESULT_OK are
        // delivered to the list by hand.
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
    }

    @Test
    public void remindThenFinishReport() throws Exception {
        WarningDetailActivity detail = open("1栋电梯按钮失灵");
        detail.btnRemind.performClick();
        StandIn.waitFor(() -> "已提醒物业尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        detail.btnDone.performClick();
        backToList(detail);
        // Once the list reloads, the finished report is expected at position 0 in STATE_DONE.
        StandIn.waitFor(() -> ((WarningBean) list.lvWarningList.getItemAtPosition(0)).state == WarningDetailActivity.STATE_DONE);
    }

    @Test
    public void deleteReport() throws Exception {
        // The count is taken before deleting, so the reload can be checked to drop exactly one
        // row.
        int count = list.lvWarningList.getCount();
        WarningDetailActivity detail = open("楼道灯不亮");
        detail.findViewById(R.id.btn_warning_detail_del).performClick();
        backToList(detail);
        StandIn.waitFor(() -> list.lvWarningList.getCount() == count - 1);
    }
}
