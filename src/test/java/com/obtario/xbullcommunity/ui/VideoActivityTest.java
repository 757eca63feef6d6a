/*
 * Checks under Robolectric that pressing the hang-up button on a freshly set-up VideoActivity
 * leaves that screen finishing.
 */
package com.obtario.xbullcommunity.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.obtario.xbullcommunity.R;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void hangUpEndsTheScreen() {
        // setup() drives the activity through create, start and resume, so the layout is inflated
        // before the button is looked up and clicked.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        activity.findViewById(R.id.btn_video_hang_up).performClick();
        assertTrue(activity.isFinishing());
    }
}
