/*
 * Wraps one private SharedPreferences file in static getters and setters for per-user settings:
 * the located city and its image, the phone number, the selected community and room, two red-point
 * flags and a guide-shown flag. init must run first, because every method reads the static sp,
 * which stays null until then. The city, community and room getters fall back to the first row of
 * a local DAO table when the stored value is empty, and they write the result back.
 * cleanSharedPreferences wipes everything except the phone number and the guide flag.
 */
package com.obtario.xbullcommunity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtario.xbullcommunity.dao.user.CommunityInfo;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.dao.user.UserType;

import java.util.List;

public class SpUtil {

    /**
     * Set only by init and shared by every static method below.
     */
    private static SharedPreferences sp;

    public static final String CURRENT_LOCATION = "CurrentLocation";
    public static final String CURRENT_COMMUNITY = "CurrentCommunity";
    public static final String CURRENT_ROOMID = "CurrentRoomId";
    public static final String LOCATION_IMAGE = "LocationImage";
    public static final String PHONE_NUMBER = "PhoneNumber";
    public static final String NOTICE_RED_POINT = "NoticeRedPoint";
    public static final String UNLOCK_NOTICE_RED_POINT = "UnlockNoticeRedPoint";

    /**
     * Private key, so the guide flag is read and written only through getGuildV122 and
     * setGuildInfoV122.
     */
    private static final String GuildInfoV122 = "GV122";

    public static void init(Context context) {
        // Uses the application context, so the stored reference does not hold on to a passed-in
        // Activity.
        sp = context.getApplicationContext().getSharedPreferences("user_setting", Context.MODE_PRIVATE);
    }

    /**
     * 清空SharedPreferences（保留手机号码和新手引导状态）
     */
    public static void cleanSharedPreferences(){
        // Both values are read before the clear. Read afterwards, they would come back as the
        // defaults: an empty string and false.
        String phone = getPhoneNumber();
        boolean hadShow = getGuildV122();
        // apply updates the in-memory map at once, so the two writes that follow land on the
        // cleared map in order.
        sp.edit().clear().apply();
        setPhoneNumber(phone);
        setGuildInfoV122(hadShow);
    }

    public static boolean getGuildV122(){
        // Defaults to false when the key was never written.
        return sp.getBoolean(GuildInfoV122, false);
    }

    /**
     * 是否显示了新手引导
     * @param hadRun
     * 是：true 否：false
     */
    public static void setGuildInfoV122(boolean hadRun){
        sp.edit().putBoolean(GuildInfoV122, hadRun).apply();
    }

    public static SharedPreferences getSharedPreferences(){
        return sp;
    }

    /**
     * 用于设置当前定位的城市
     * @param city 例如：北京市
     */
    public static void setLocationCity(String city){
        sp.edit().putString(CURRENT_LOCATION, city).apply();
    }

    /**
     * 返回当前自动或手动定位的城市
     * @return 例如：北京市
     */
    public static String getLocationCity(){
        // An empty value means never set or cleared, and only then is the local user table
        // consulted.
        String city = sp.getString(CURRENT_LOCATION, "");
        if (city.equals("")){
            List<UserInfo> list = DbUtil.getUserDaoSession().getUserInfoDao().loadAll();
            if (list.size() > 0){
                // Takes the region of the first loaded user and ignores any other rows. With no
                // rows, city stays empty.
                city = list.get(0).getRegion_name();
            }
        }
        // Writes back on every call. After a successful fallback, for example an empty pref and
        // one user row with a region, later calls return that region without touching the
        // database.
        setLocationCity(city);
        return city;
    }

    /**
     * 将手机号码设置到SharedPreferences中
     * @param number 手机号码
     */
    public static void setPhoneNumber(String number){
        sp.edit().
        putString(PHONE_NUMBER, number).
        apply();
    }

    /**
     * 获取手机号码
     * @return 手机号码
     */
    public static String getPhoneNumber(){
        return sp.getString(PHONE_NUMBER, "");
    }

    /**
     * 用于保存当前定位对应的图片
     * @param url 图片地址
     */
    public static void setLocationImage(String url){
        sp.edit().putString(LOCATION_IMAGE, url).apply();
    }

    /**
     * 返回当前定位对应的图片
     * @return 图片地址
     */
    public static String getLocationImage(){
        return sp.getString(LOCATION_IMAGE, "");
    }

    /**
     * 设置当前选中的小区id
     * @param id 小区id
     */
    public static void setCurrentCommunity(String id){
        sp.edit().putString(CURRENT_COMMUNITY, id).apply();
    }

    /**
     * 返回当前选中的小区id
     * @return id
     */
    public static String getCurrentCommunity(){
        // Same fallback as getLocationCity, but it reads the community table.
        String id = sp.getString(CURRENT_COMMUNITY, "");
        if (id.equals("")){
            List<CommunityInfo> list = DbUtil.getUserDaoSession().getCommunityInfoDao().loadAll();
            if (list.size() > 0) {
                id = list.get(0).getId();
            }
        }
        // Stores the id that was found. An empty id is stored as empty, so the table is queried
        // again on the next call.
        setCurrentCommunity(id);
        return id;
    }

    /**
     * 用于设置当前选中的room
     * @param roomId 房间id、工位id
     */
    public static void setCurrentRoomId(String roomId){
        sp.edit().putString(CURRENT_ROOMID, roomId).apply();
    }

    /**
     * 返回当前选中的room
     * @return 房间id
     */
    public static String getCurrentRoomId(){
        String roomId = sp.getString(CURRENT_ROOMID, "");
        // Same fallback, using the first user-type row's room id.
        if (roomId.equals("")){
            List<UserType> list = DbUtil.getUserDaoSession().getUserTypeDao().loadAll();
            if (list.size() > 0) {
                roomId = list.get(0).getRoom_id();
            }
        }
        setCurrentRoomId(roomId);
        return roomId;
    }

    /**
     * 返回notice对应的红点显示状态
     * @return true or false
     */
    public static boolean getNoticeRedPointState(){
        // False until setNoticeRedPoint(true) has been called, and false again after
        // cleanSharedPreferences.
        return sp.getBoolean(NOTICE_RED_POINT, false);
    }

    /**
     * 设置notice对应的红点显示状态
     * @param isShow true or false
     */
    public static void setNoticeRedPoint(boolean isShow){
        sp.edit().putBoolean(NOTICE_RED_POINT, isShow).apply();
    }

    /**
     * 返回unlock notice对应的红点显示状态
     * @return true or false
     */
    public static boolean getUnlockNoticeRedPointState(){
        return sp.getBoolean(UNLOCK_NOTICE_RED_POINT, false);
    }

    /**
     * 设置unlock notice对应的红点显示状态
     * @param isShow true or false
     */
    public static void setUnlockNoticeRedPoint(boolean isShow){
        sp.edit().putBoolean(UNLOCK_NOTICE_RED_POINT, isShow).apply();
    }

}
