package com.obtario.xbullcommunity.ui.complain.impl;

import android.app.Activity;
import android.content.Intent;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.complain.bean.ComplainBean;
import com.obtario.xbullcommunity.ui.publish.impl.PublishActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplainDetailActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void deleteComplaintRemovesItFromList() throws Exception {
        StandIn.login();
        ComplainActivity list = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        // The seeded resident has exactly one complaint.
        StandIn.waitFor(() -> list.lvComplainList.getCount() == 1);
        list.mToolbar.getCustomButton().performClick();
        // Only the publish intent's type extra is checked; the publish screen itself is not built.
        assertEquals(PublishActivity.TYPE_COMPLAIN,
                shadowOf(list).getNextStartedActivityForResult().intent.getIntExtra(PublishActivity.EXTRA_TYPE, 0));

        list.lvComplainList.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, intent).setup().get();
        assertEquals(((ComplainBean) list.lvComplainList.getItemAtPosition(0)).content, detail.tvText.getText().toString());
        detail.findViewById(R.id.btn_complain_detail_del).performClick();
        StandIn.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not carry results between activities, so the detail's result is handed
        // to the list by hand, with the same intent.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> list.lvComplainList.getCount() == 0);
    }
}
