package com.obtario.xbullcommunity.ui.city.impl;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.login();
    }

    @After
    public void tearDown() {
        System.clearProperty("location.city");
    }

    private static List<String> rows(CityActivity activity) {
        // The ListView is the first child of islvCityList.
        ListView list = (ListView) activity.islvCityList.getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is rendered through getView with no recycled view and cast to TextView, so
            // every row type here must be a plain TextView.
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    @Test
    public void showsLocatedCityAndPickingAFilteredCitySetsTheRegion() throws Exception {
        System.setProperty("location.city", "杭州市");
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        // Waits until the located-city header is among the rows.
        StandIn.waitFor(() -> rows(activity).contains("定位城市"));
        List<String> rows = rows(activity);
        // The located 杭州市 shows without its trailing 市, right after the header at index 0.
        assertEquals("杭州", rows.get(1));
        assertEquals("热门城市", rows.get(2));
        // lastIndexOf is used because 广州 also appears among the hot cities; its last occurrence
        // must fall inside the G group, between the G and H headers.
        assertTrue(rows.indexOf("G") < rows.lastIndexOf("广州") && rows.lastIndexOf("广州") < rows.indexOf("H"));
        assertTrue(rows.indexOf("C") < rows.lastIndexOf("重庆") && rows.lastIndexOf("重庆") < rows.indexOf("G"));

        // A query narrows the list to matching cities only, with no headers or hot cities left.
        activity.svSearchView.setQuery("广", false);
        assertEquals("[广州]", rows(activity).toString());
        ((ListView) activity.islvCityList.getChildAt(0)).performItemClick(null, 0, 0);
        StandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Picking a city stores its name and region id on the user and also saves it as the
        // location city in SpUtil.
        UserInfo user = DbUtil.getUserDaoSession().getUserInfoDao().loadAll().get(0);
        assertEquals("广州", user.getRegion_name());
        assertEquals("440100", user.getRegion_id());
        assertEquals("广州", SpUtil.getLocationCity());
    }

    @Test
    public void fixWithoutACityEndsLocating() throws Exception {
        // An empty city is a location fix without a city, which must still end locating with an
        // empty located row.
        System.setProperty("location.city", "");
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        StandIn.waitFor(() -> rows(activity).contains("定位城市"));
        assertEquals("", rows(activity).get(1));
    }

    @Test
    public void cityTheServerDoesNotKnowShowsItsMessage() throws Exception {
        System.setProperty("location.city", "拉萨市");
        // Taken before the screen opens, since the stored user's region name must still equal it
        // after the refused pick.
        String region = SpUtil.getLocationCity();
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        StandIn.waitFor(() -> rows(activity).contains("拉萨"));
        ((ListView) activity.islvCityList.getChildAt(0)).performItemClick(null, 1, 1);
        StandIn.waitFor(() -> "未知地区".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(region, DbUtil.getUserDaoSession().getUserInfoDao().loadAll().get(0).getRegion_name());
    }
}
