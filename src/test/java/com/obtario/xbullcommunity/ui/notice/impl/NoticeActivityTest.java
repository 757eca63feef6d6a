/*
 * Opens the notice list for a logged-in user with the notice red point flag set, and waits for
 * both notices. Opening the first, unread notice must mark it read and clear the stored flag. Each
 * started intent is built into NoticeDetailActivity, checking the title, type and company of the
 * first notice and the two images of the second.
 */
package com.obtario.xbullcommunity.ui.notice.impl;

import android.content.Intent;
import android.widget.ListAdapter;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.notice.bean.NoticeBean;
import com.obtario.xbullcommunity.utils.SpUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void listsNoticesAndOpeningOneMarksItRead() throws Exception {
        StandIn.login();
        SpUtil.setNoticeRedPoint(true);// as a pushed notice leaves it
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListAdapter adapter = activity.lvContainer.getAdapter();
        // The adapter is captured once, so the wait relies on the same adapter being filled later
        // rather than replaced.
        StandIn.waitFor(() -> adapter.getCount() == 2);
        NoticeBean unread = (NoticeBean) adapter.getItem(0);
        assertEquals("停水通知", unread.title);
        // The first notice starts with state 1, and opening it must turn this to 2.
        assertEquals(1, unread.state);

        activity.lvContainer.performItemClick(null, 0, 0);
        // The intent is taken now, before waiting, and is opened later as the detail screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The flag clears after the click returns, so the test waits for it before checking the
        // bean.
        StandIn.waitFor(() -> !SpUtil.getNoticeRedPointState());
        assertEquals(2, unread.state);
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        assertEquals("停水通知", detail.tvTitle.getText().toString());
        assertEquals("通知", detail.tvType.getText().toString());
        assertEquals("阳光物业服务中心", detail.tvCompany.getText().toString());

        activity.lvContainer.performItemClick(null, 1, 1);
        detail = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The second notice's detail lists two images in its adapter.
        assertEquals(2, detail.ilImgContainer.getAdapter().getItemCount());
    }
}
