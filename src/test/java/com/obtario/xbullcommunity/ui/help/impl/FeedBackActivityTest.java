/*
 * Drives the feedback screen under Robolectric after logging in through StandIn. It waits for the
 * two entries already listed, then types a text and presses send. It checks that the list grows to
 * three, with the new text in the first entry, and that the input field is emptied afterwards.
 */
package com.obtario.xbullcommunity.ui.help.impl;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.help.impl.bean.FeedbackBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void sentFeedbackShowsInTheList() throws Exception {
        StandIn.login();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The existing entries load after setup returns, so the test waits on the adapter count
        // rather than reading it at once.
        StandIn.waitFor(() -> activity.lvFeedback.getAdapter().getCount() == 2);
        activity.etFeedbackContent.setText("门禁按钮不灵");
        activity.findViewById(R.id.btn_feedback_send).performClick();
        StandIn.waitFor(() -> activity.lvFeedback.getAdapter().getCount() == 3);
        // Position 0 must hold the entry just sent, so the list is expected newest first.
        assertEquals("门禁按钮不灵", ((FeedbackBean) activity.lvFeedback.getAdapter().getItem(0)).content);
        assertEquals("", activity.etFeedbackContent.getText().toString());
    }
}
