package com.obtario.xbullcommunity.ui.contact.impl;

import android.content.Intent;
import android.widget.ListAdapter;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.contact.bean.ContactBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void listsManagersAndDialsTappedOne() throws Exception {
        StandIn.login();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListAdapter adapter = activity.lvContainer.getAdapter();
        // The adapter is fetched before the wait, so the screen must fill this same adapter rather
        // than set a new one.
        StandIn.waitFor(() -> adapter.getCount() == 3);
        ContactBean first = (ContactBean) adapter.getItem(0);
        assertEquals("王经理", first.name);
        assertEquals("物业经理", first.job);

        activity.lvContainer.performItemClick(null, 0, 0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86000001", dial.getDataString());
    }
}
