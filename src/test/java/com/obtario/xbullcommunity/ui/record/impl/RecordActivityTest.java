/*
 * Robolectric tests that drive the record list and its detail screen, with StandIn as the class
 * rule and StandIn.login() run before each test. The first test counts the record rows in the list
 * adapter and taps the newest one. It then builds RecordDetailActivity from the captured intent,
 * checks its fields, and checks that the toolbar's close view finishes it. The second test opens
 * the detail with an id that the server does not know and expects the server's message as a toast.
 */
package com.obtario.xbullcommunity.ui.record.impl;

import android.content.Intent;
import android.widget.ListAdapter;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.record.bean.RecordBean;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.login();
    }

    @Test
    public void listsRecordsAndOpensDetailOfTappedRow() throws Exception {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListAdapter adapter = activity.lvContainer.getAdapter();
        // The list fills asynchronously, so reading the adapter before this wait would see zero
        // rows.
        StandIn.waitFor(() -> adapter.getCount() > 0);
        // The adapter mixes date-title rows with record rows, and only TYPE_NORMAL rows are
        // counted. Three records plus their titles therefore give an adapter count above three.
        int records = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((RecordBean) adapter.getItem(i)).type == RecordBean.TYPE_NORMAL) records++;
        }
        assertEquals(3, records);
        RecordBean newest = (RecordBean) adapter.getItem(1);// row 0 is its date title
        assertEquals("小区东门", newest.deviceName);

        // Clicking position 1 fires the list's item listener. Robolectric records the intent it
        // starts instead of launching the activity.
        activity.lvContainer.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(newest.id, next.getStringExtra("id"));
        // The recorded intent is fed into a fresh controller because Robolectric never starts the
        // next activity by itself.
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, next).setup().get();
        StandIn.waitFor(() -> detail.tvTime.getText().length() > 0);
        assertEquals("手机开锁", detail.tvType.getText().toString());

        // The toolbar's describe view serves as the back control, and clicking it must finish the
        // detail screen.
        detail.customToolbar.getCustomDescribe().performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unknownRecordShowsServerMessage() throws Exception {
        Intent intent = new Intent().putExtra("id", "999999");
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        StandIn.waitFor(() -> "开门记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // When the lookup fails, the time field stays empty rather than showing stale or partial
        // data.
        assertEquals("", detail.tvTime.getText().toString());
    }
}
