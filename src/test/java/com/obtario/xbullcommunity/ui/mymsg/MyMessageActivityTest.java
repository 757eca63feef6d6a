/*
 * Starts the message list with two titles in its intent extra and checks that both are listed in
 * order, each row being a TextView. Clicking a row must start MessageActivity. No StandIn rule or
 * login is used here, as the list comes entirely from the intent.
 */
package com.obtario.xbullcommunity.ui.mymsg;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Test
    public void listsTheGivenMessagesAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)
                .putStringArrayListExtra(MyMessageActivity.EXTRA_MESSAGES, new ArrayList<>(Arrays.asList("停水通知", "门禁已开")));
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        assertEquals(2, activity.lv_mymsg.getCount());
        // getChildAt(1) is the second visible row, which exists because Robolectric lays the list
        // out during setup.
        assertEquals("门禁已开", ((TextView) activity.lv_mymsg.getChildAt(1)).getText().toString());
        // The shadow's performItemClick reaches the list's item click listener without a touch
        // event.
        shadowOf(activity.lv_mymsg).performItemClick(1);
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
