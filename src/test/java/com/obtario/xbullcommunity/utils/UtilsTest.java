/*
 * Robolectric tests for HttpUtil JSON parsing, the DbUtil and SpUtil stores, and LocationUtil's
 * city lookup. The login test parses a fixed login answer into JLoginBean and stores it with
 * DbUtil.insertUserData. It then reads back the user, session, community, room, key, push topics
 * and video config. The parsing test covers a failure code, a non-JSON body, a null body, and a
 * success code whose result cannot fill the bean.
 */
package com.obtario.xbullcommunity.utils;

import com.obtario.xbullcommunity.jbean.JLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * One user in one community, with one key and one room. Every value read back below comes from
     * here; for example, community 1 and building 3 give topics community_id_1 and building_id_3.
     */
    private static final String LOGIN = "{\"code\":\"000000\",\"message\":\"登录成功\",\"result\":{\"sid\":\"s1\",\"user\":{"
            + "\"id\":\"7\",\"phone\":\"13800000000\",\"name\":\"张三\",\"nickname\":\"\",\"region_name\":\"深圳\","
            + "\"videoConfig\":{\"username\":\"v\",\"password\":\"p\"},\"communitysWithAccessDevicesAndUserType\":[{"
            + "\"community_info\":{\"id\":\"1\",\"name\":\"阳光小区\",\"userKeys\":[{\"id\":\"k1\",\"device_id\":\"d1\","
            + "\"device_key\":\"abc\",\"key_comment\":\"东门\",\"building_id\":\"0\"}],\"accessDevices\":[{\"id\":\"d1\"}]},"
            + "\"user_type\":[{\"room_id\":\"r1\",\"room_name\":\"101\",\"building_id\":\"3\",\"building_name\":\"3栋\","
            + "\"type\":\"1\",\"cards\":{\"days_remove_lost\":\"7\",\"cards\":[]},\"room_members\":[]}]}]}}}";

    @Test
    public void loginAnswerIsStoredAndReadBack() {
        HttpUtil.JsonResult<JLoginBean> result = HttpUtil.getInstance().fromJson(LOGIN, JLoginBean.class);
        assertTrue(result.isResultValid());
        DbUtil.insertUserData(result.getResult());

        assertEquals("7", DbUtil.getUserId());
        assertEquals("s1", DbUtil.getSid());
        assertEquals("张三", DbUtil.getUserName());
        assertEquals("阳光小区", DbUtil.getCommunityData().get("1"));
        assertEquals("1", SpUtil.getCurrentCommunity());
        assertEquals("r1", SpUtil.getCurrentRoomId());
        // Keys are grouped by community name. Element 1 of the first key's array is its device_key
        // "abc".
        assertEquals("abc", DbUtil.getUserKeyInfo().get("阳光小区").get(0)[1]);
        // Topics come in order: phone, sid, then the community id and building id, each with its
        // prefix.
        assertArrayEquals(new String[]{"13800000000", "s1", "community_id_1", "building_id_3"}, DbUtil.getUserTopic());
        assertEquals(Arrays.asList("v", "p"), Arrays.asList(DbUtil.getVideoConfig()));
    }

    @Test
    public void fromJsonRejectsFailuresAndGarbage() {
        HttpUtil.JsonResult<JLoginBean> failed = HttpUtil.getInstance().fromJson(
                "{\"code\":\"100001\",\"message\":\"密码错误\",\"result\":[]}", JLoginBean.class);
        assertFalse(failed.isResultValid());
        assertEquals("密码错误", failed.getMessage());

        // Text that cannot be parsed gives an invalid result with a parse-error message and an
        // empty code, instead of throwing.
        HttpUtil.JsonResult garbage = HttpUtil.getInstance().fromJson("<html>502</html>", null);
        assertFalse(garbage.isResultValid());
        assertEquals("数据解析错误", garbage.getMessage());
        assertEquals("", garbage.getCode());

        // The three-argument form with null text also gives an invalid result with an empty code.
        HttpUtil.JsonResult push = HttpUtil.getInstance().fromJson(null, null, false);
        assertFalse(push.isResultValid());
        assertEquals("", push.getCode());

        // success code but a result the bean cannot hold
        HttpUtil.JsonResult<JLoginBean> bad = HttpUtil.getInstance().fromJson(
                "{\"code\":\"000000\",\"message\":\"ok\",\"result\":\"x\"}", JLoginBean.class);
        // A success code alone is not enough: a string result that cannot map to the bean is
        // invalid. A missing result with no bean class counts as valid.
        assertFalse(bad.isResultValid());
        assertTrue(HttpUtil.getInstance().fromJson("{\"code\":\"000000\",\"message\":\"ok\"}", null).isResultValid());
    }

    @Test
    public void locationUtilMapsCityNames() {
        // The bare and the suffixed city name map to the same code, and an unknown name gives an
        // empty string.
        assertEquals("440300", LocationUtil.getInstance().getCityId("深圳"));
        assertEquals("440300", LocationUtil.getInstance().getCityId("深圳市"));
        assertEquals("", LocationUtil.getInstance().getCityId("火星"));
    }
}
