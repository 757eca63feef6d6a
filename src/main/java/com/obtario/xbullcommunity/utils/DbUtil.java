/*
 * Keeps the signed-in user's profile and related community data in a local SQLite database through
 * the generated DAO classes, and answers lookups from it. init opens the database and stores the
 * session in static fields that every other method reads, so it must run before any of them.
 * insertUserData wipes seven tables and then turns a login response into rows across them. The
 * getters read back the user row, communities, rooms, keys and cards, and the update methods
 * change single rows in place. Most user methods treat the user table as holding one row and read
 * its first entry.
 */
package com.obtario.xbullcommunity.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.dao.user.CardsDao;
import com.obtario.xbullcommunity.dao.user.CommunityInfo;
import com.obtario.xbullcommunity.dao.user.CommunityInfoDao;
import com.obtario.xbullcommunity.dao.user.DaoMaster;
import com.obtario.xbullcommunity.dao.user.DaoSession;
import com.obtario.xbullcommunity.dao.user.DevicesInfo;
import com.obtario.xbullcommunity.dao.user.DevicesInfoDao;
import com.obtario.xbullcommunity.dao.user.RomeMember;
import com.obtario.xbullcommunity.dao.user.RomeMemberDao;
import com.obtario.xbullcommunity.dao.user.UserInfo;
import com.obtario.xbullcommunity.dao.user.UserInfoDao;
import com.obtario.xbullcommunity.dao.user.UserKey;
import com.obtario.xbullcommunity.dao.user.UserKeyDao;
import com.obtario.xbullcommunity.dao.user.UserType;
import com.obtario.xbullcommunity.dao.user.UserTypeDao;
import com.obtario.xbullcommunity.jbean.JLoginBean;
import com.obtario.xbullcommunity.jbean.JVerifyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtil {
    public static final String DB_USER = "user.db";
    /**
     * These fields are set by init and never reset here. Each method below dereferences daoSession
     * directly, so calling one before init throws NullPointerException. db, master and helper are
     * only used to build the session; nothing else in this class reads them.
     */
    public static DaoSession daoSession;
    public static SQLiteDatabase db;
    public static DaoMaster master;
    public static DaoMaster.OpenHelper helper;

    public static void init(Context appContext) {
        // Passing the application context means the static helper keeps no reference to whatever
        // context the caller passed in. getWritableDatabase opens or creates user.db here, on the
        // calling thread.
        helper = new DaoMaster.DevOpenHelper(appContext.getApplicationContext(), DB_USER, null);
        db = helper.getWritableDatabase();
        master = new DaoMaster(db);
        daoSession = master.newSession();
    }

    public static DaoSession getUserDaoSession() {
        return daoSession;
    }

    /**
     * 插入数据库之前先清空数据库
     */
    public static void cleanDataBase() {
        // Clears every table that insertUserData and insertUserVerifySid fill, so after either of
        // them the user table holds exactly one row.
        daoSession.getUserInfoDao().deleteAll();
        daoSession.getCommunityInfoDao().deleteAll();
        daoSession.getDevicesInfoDao().deleteAll();
        daoSession.getUserKeyDao().deleteAll();
        daoSession.getUserTypeDao().deleteAll();
        daoSession.getCardsDao().deleteAll();
        daoSession.getRomeMemberDao().deleteAll();
    }

    /**
     * Loads the whole user table and takes the first row. Returns "" when nobody is stored, for
     * example before login or after cleanDataBase.
     */
    public static String getSid() {
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> list = userInfoDao.queryBuilder().list();
        return list.size() > 0 ? list.get(0).getSid() : "";
    }
    /**
     * Uses the same first-row rule as getSid. After insertUserVerifySid this returns "", since
     * that path stores only the sid.
     */
    public static String getUserId(){
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        List<UserInfo> list = userInfoDao.queryBuilder().list();
        return list.size() > 0 ? list.get(0).getId() : "";
    }

    /**
     * Replaces everything stored with one login response. It writes the user row first, then for
     * each community its row, devices and keys, and for each of the user's rooms a user-type row
     * with its cards and members. No transaction is opened here and the tables are already
     * cleared, so an exception part way leaves only the rows inserted so far.
     */
    public static void insertUserData(JLoginBean user) {
        cleanDataBase();
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        CommunityInfoDao communityInfoDao = daoSession.getCommunityInfoDao();
        DevicesInfoDao devicesInfoDao = daoSession.getDevicesInfoDao();
        UserKeyDao userKeyDao = daoSession.getUserKeyDao();
        UserTypeDao userTypeDao = daoSession.getUserTypeDao();
        CardsDao cardsDao = daoSession.getCardsDao();
        RomeMemberDao romeMemberDao = daoSession.getRomeMemberDao();
        // The user object and its videoConfig are dereferenced without checks, so both must be
        // present. Gesture, call and video fields are stored exactly as received and later read
        // back by the getters below.
        userInfoDao.insert(new UserInfo(null, user.result.sid, user.result.user.id,
                user.result.user.phone, user.result.user.name, user.result.user.nickname,
                user.result.user.sex, user.result.user.avatar, user.result.user.region_id,
                user.result.user.region_name, user.result.user.gesture_switch,
                user.result.user.gesture_password, user.result.user.send_message_switch,
                user.result.user.mask_send_message_switch, user.result.user.called_switch,
                user.result.user.called_forward_switch, user.result.user.called_forward_user_id,
                user.result.user.last_logined_time, user.result.user.create_time,
                user.result.user.fingerprint_status,user.result.user.videoConfig.username,user.result.user.videoConfig.password));

        // Any nested list may be null and is then skipped. Devices, keys and user types are tied
        // to their community by copying community_info.id into each row.
        List<JLoginBean.CommunityBean> communityInfoList = user.result.user.communitysWithAccessDevicesAndUserType;
        if (communityInfoList != null)
            for (JLoginBean.CommunityBean communityBean : communityInfoList) {
                CommunityInfo communityInfo = new CommunityInfo(null, user.result.user.id,
                        communityBean.community_info.id, communityBean.community_info.name,
                        communityBean.community_info.province_id, communityBean.community_info.city_id, communityBean.community_info.district_id,
                        communityBean.community_info.admin_property_company_id);
                communityInfoDao.insert(communityInfo);
                List<JLoginBean.AccessDevicesBean> devicesBeanList = communityBean.community_info.accessDevices;
                if (devicesBeanList != null)
                    for (JLoginBean.AccessDevicesBean devicesBean : devicesBeanList) {
                        DevicesInfo devicesInfo = new DevicesInfo(null, communityBean.community_info.id, devicesBean.id, devicesBean.serial_number,
                                devicesBean.building_id, devicesBean.building_name, devicesBean.location, devicesBean.device_name);
                        devicesInfoDao.insert(devicesInfo);
                    }
                List<JLoginBean.UserKeysBean> userKeysBeans = communityBean.community_info.userKeys;
                if (userKeysBeans != null)
                    for (JLoginBean.UserKeysBean userKeysBean : userKeysBeans) {
                        UserKey userKey = new UserKey(null, communityBean.community_info.id, userKeysBean.id, userKeysBean.key_comment,
                                userKeysBean.device_id, userKeysBean.building_id, userKeysBean.location, userKeysBean.device_key,
                                userKeysBean.building_name);
                        userKeyDao.insert(userKey);
                    }
                // Each entry in user_type becomes one UserType row. Its room_id is copied into
                // every member row stored beneath it, while card rows carry the room_id from their
                // own card entry.
                List<JLoginBean.UserTypeBean> userTypeBeanList = communityBean.user_type;
                if (userTypeBeanList != null)
                    for (JLoginBean.UserTypeBean userTypeBean : userTypeBeanList) {
                        UserType userType = new UserType(null, communityBean.community_info.id, userTypeBean.room_id, userTypeBean.room_name, userTypeBean.type,
                                userTypeBean.relationship, userTypeBean.building_id, userTypeBean.building_name);
                        userTypeDao.insert(userType);
                        // userTypeBean.cards is dereferenced without a check, so it must be
                        // present even when its inner list is null. days_remove_lost comes from
                        // that holder and is copied into every card row of the room.
                        List<JLoginBean.CardBean> cardBeen = userTypeBean.cards.cards;
                        if (cardBeen != null) {
                            for (JLoginBean.CardBean cardBean : cardBeen) {
                                Cards cards = new Cards(null, cardBean.card_room_user_id, cardBean.card_id, cardBean.room_id, cardBean.status, cardBean.name,
                                        cardBean.serial_number, cardBean.time_last_report_lost, userTypeBean.cards.days_remove_lost);
                                cardsDao.insert(cards);
                            }
                        }
                        List<JLoginBean.RoomMembersBean> romeMemberBeen = userTypeBean.room_members;
                        if (romeMemberBeen != null) {
                            for (JLoginBean.RoomMembersBean roomMembersBean : romeMemberBeen) {
                                RomeMember romeMember = new RomeMember(null, userTypeBean.room_id, roomMembersBean.room_user_id, roomMembersBean.user_id
                                        , roomMembersBean.type, roomMembersBean.relationship, roomMembersBean.phone, roomMembersBean.name, roomMembersBean.nickname,
                                        roomMembersBean.sex, roomMembersBean.avatar, roomMembersBean.last_logined_time, roomMembersBean.create_time);
                                romeMemberDao.insert(romeMember);
                            }
                        }
                    }
            }
    }

    /**
     * Stores a user row holding only the sid, with the other twenty fields set to "", after wiping
     * all tables. getSid works afterwards, getUserId returns "", and getUserName falls back to the
     * default name.
     */
    public static void insertUserVerifySid(JVerifyBean user){
        cleanDataBase();
        DaoSession session = getUserDaoSession();
        session.getUserInfoDao().insert(new UserInfo(null,
                user.result.sid, "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "",  ""));
    }
    /**
     * Builds this user's topic names in order: phone, sid, then one community_id_<id> per distinct
     * community and one building_id_<id> per distinct building. For example, two rooms in building
     * 7 yield a single building_id_7. Returns an empty array when no user row exists.
     */
    public static String[] getUserTopic() {
        List<String> topics = new ArrayList<>();
        List<UserInfo> userInfos = daoSession.getUserInfoDao().loadAll();
        if (userInfos.size() <= 0) return new String[0];
        topics.add(userInfos.get(0).getPhone());//手机号
        topics.add(userInfos.get(0).getSid());//唯一Sid
        List<CommunityInfo> communityList = daoSession.getCommunityInfoDao().loadAll();
        for (CommunityInfo info : communityList) {
            String topic = "community_id_" + info.getId();
            if (!topics.contains(topic))
                topics.add(topic);
        }
        List<UserType> userTypeList = daoSession.getUserTypeDao().loadAll();
        for (UserType info : userTypeList) {
            String topic = "building_id_" + info.getBuilding_id();
            if (!topics.contains(topic))
                topics.add(topic);
        }
        String[] topicStrings = new String[topics.size()];
        topics.toArray(topicStrings);
        return topicStrings;
    }
    /**
     * Prefers the nickname, then the name, treating "" as absent. With no user row, or with both
     * fields empty as after insertUserVerifySid, it returns the default name resource.
     */
    public static String getUserName() {
        List<UserInfo> userInfos=getUserDaoSession().getUserInfoDao().loadAll();
        if(userInfos.size()<=0) return ResourceUtils.get().getString(R.string.user_default_name);
        if(!userInfos.get(0).getNickname().equals("")) return userInfos.get(0).getNickname();
        if(!userInfos.get(0).getName().equals("")) return userInfos.get(0).getName();
        return ResourceUtils.get().getString(R.string.user_default_name);
    }
    /**
     * Returns null when no user row exists, otherwise a two-element array holding the video user
     * name and then the password stored at login.
     */
    @Nullable
    public static String[] getVideoConfig() {
        List<UserInfo> userInfos = daoSession.getUserInfoDao().loadAll();
        String[] config = null;
        if (userInfos.size()>0){
            UserInfo userInfo = userInfos.get(0);
            config = new String[]{userInfo.getVideo_user_name(), userInfo.getVideo_user_pass()};
        }
        return config;
    }

    /**
     * Returns an empty map when no communities are stored. A repeated id would keep the name
     * loaded last.
     */
    public static Map<String, String> getCommunityData() {//获取社区名称<community_id,community_name>
        Map<String, String> communityInfoMap = new HashMap<>();
        List<CommunityInfo> communityInfo = daoSession.getCommunityInfoDao().loadAll();
        for (CommunityInfo info : communityInfo) {
            communityInfoMap.put(info.getId(), info.getName());
        }
        return communityInfoMap;
    }

    /**
     * Returns the name of the first matching community, or null when the id is unknown.
     */
    public static String getCommunityNameById(String community_id) {//根据社区id来获取社区名
        String community_name = null;
        List<CommunityInfo> communityInfo = daoSession.getCommunityInfoDao().queryBuilder()
                .where(CommunityInfoDao.Properties.Id.eq(community_id)).list();
        if (communityInfo.size() > 0) {
            community_name = communityInfo.get(0).getName();
        }
        return community_name;
    }

    /**
     * Runs one query per community for its user types. Because put replaces the value, a community
     * with several rooms ends up holding only the last room in query order, and communities
     * without rooms are absent. The full name joins the three names with no separator: community
     * Park, building B2 and room 301 give ParkB2301.
     */
    public static Map<String, String[]> getUserRomeData() {//获取用户有权限的房间信息,{community_id,{building_id,room_id,full_name}}
        Map<String, String[]> communityInfoMap = new HashMap<>();
        DaoSession session = getUserDaoSession();
        List<CommunityInfo> communityInfo = session.getCommunityInfoDao().loadAll();
        UserTypeDao dao = session.getUserTypeDao();
        for (CommunityInfo info : communityInfo) {
            List<UserType> userTypes = dao.queryBuilder().where(UserTypeDao.Properties.Community_id.eq(info.getId())).list();
            String community_name = info.getName();
            for (UserType userType : userTypes) {
                communityInfoMap.put(info.getId(), new String[]{userType.getBuilding_id(),
                        userType.getRoom_id(), community_name + userType.getBuilding_name() + userType.getRoom_name()});
            }
        }
        return communityInfoMap;
    }

    /**
     * Returns an empty map when no user row exists. The password is handed out only when the
     * switch is exactly "1"; any other value, including "" after insertUserVerifySid, yields an
     * empty password.
     */
    public static Map<String, String> getUserGestureData() {//获得用户手势密码是否开启
        Map<String, String> map = new HashMap<>();
        DaoSession session = getUserDaoSession();
        List<UserInfo> userInfoList = session.getUserInfoDao().loadAll();
        //判断当前用户是否已经开启了手势密码，如果有，先取出密码，如果没有，密码为空
        if (userInfoList.size() > 0) {
            UserInfo info = userInfoList.get(0);
            String gesture_switch = info.getGesture_switch();
            String gesture_password = gesture_switch.equals("1") ? info.getGesture_password() : "";
            map.put("gestureStatus", gesture_switch);
            map.put("gesturePassword", gesture_password);
        }
        return map;
    }

    /**
     * Sets both fields on the first user row and writes it back through the session. The password
     * is stored as given whatever the switch value, and nothing happens without a user row.
     */
    public static void updateUserGestureData(String gesture_switch, String gesture_password) {//更新用户手势密码
        DaoSession session = getUserDaoSession();
        List<UserInfo> userInfoList = session.getUserInfoDao().loadAll();
        if (userInfoList.size() > 0) {
            UserInfo info = userInfoList.get(0);
            info.setGesture_switch(gesture_switch);
            info.setGesture_password(gesture_password);
            session.update(info);
        }
    }

    /**
     * Returns an empty map when no user row exists. Otherwise it returns the three stored call
     * values unchanged, which are all "" after insertUserVerifySid.
     */
    public static Map<String, String> getCallSetting(){//获取呼叫设置
        Map<String,String> map=new HashMap<>();
        DaoSession session=getUserDaoSession();
        List<UserInfo> infoList=session.getUserInfoDao().loadAll();
        if(infoList.size()>0){
            UserInfo info=infoList.get(0);
            String called_switch=info.getCalled_switch();
            String called_forward_switch=info.getCalled_forward_switch();
            String called_forward_user_id=info.getCalled_forward_user_id();
            map.put("calledSwitch",called_switch);
            map.put("calledForwardSwitch",called_forward_switch);
            map.put("calledForwardUserId",called_forward_user_id);
        }
        return map;
    }
    /**
     * Only the forwarding pair is written; called_switch keeps its stored value. Nothing happens
     * without a user row.
     */
    public static  void updateUserCallSetting(String called_forward_switch,String called_forward_user_id){//更新呼叫设置
        DaoSession session=getUserDaoSession();
        List<UserInfo> infoList=session.getUserInfoDao().loadAll();
        if(infoList.size()>0){
            UserInfo info=infoList.get(0);
            info.setCalled_forward_switch(called_forward_switch);
            info.setCalled_forward_user_id(called_forward_user_id);
            session.update(info);
        }
    }
    /**
     * Map keys are community names, so two communities with the same name collapse into one entry
     * holding the later list. A community with no keys still gets an entry with an empty list.
     */
    public static Map<String,List<String[]>> getUserKeyInfo(){//获取用户钥匙信息<community_name,List<{key_id,device_key,key_comment}>>
        Map<String,List<String[]>> map=new HashMap<>();
        DaoSession session=getUserDaoSession();
        List<CommunityInfo> communities=session.getCommunityInfoDao().loadAll();
        UserKeyDao userKeyDao=session.getUserKeyDao();
        for(CommunityInfo info:communities){
            List<UserKey> userKeys=userKeyDao.queryBuilder().where(UserKeyDao.Properties.Community_id.eq(info.getId())).list();
            List<String[]> strings=new ArrayList<>();
            for(UserKey key:userKeys){
                strings.add(new String[]{key.getId(),key.getDevice_key(),key.getKey_comment()});
            }
            map.put(info.getName(),strings);
        }
        return map;
    }
    /**
     * Finds the key by its Id column and edits only the first match; an unknown id is ignored.
     */
    public static void changeRemark(String keyId,String remark){//修改钥匙id对应的备注
        UserKeyDao userKeyDao=getUserDaoSession().getUserKeyDao();
        List<UserKey> userKeys=userKeyDao.queryBuilder().where(UserKeyDao.Properties.Id.eq(keyId)).list();
        if(userKeys.size()==0){
            return;
        }
        UserKey userKey=userKeys.get(0);
        userKey.setKey_comment(remark);
        userKeyDao.update(userKey);
    }
    /**
     * Matches on serial number alone and updates only the first card found; other cards with that
     * serial keep their values. An unknown serial changes nothing.
     */
    public static void updateCards(String serial_number, String status, String time_last_report_lost){//更新门卡信息
        CardsDao cardsDao=getUserDaoSession().getCardsDao();
        List<Cards> cardsN=cardsDao.queryBuilder().where(CardsDao.Properties.Serial_number.eq(serial_number)).list();
        if(cardsN.size()==0) {
            return;
        }
        Cards card=cardsN.get(0);
        card.setStatus(status);
        card.setTime_last_report_lost(time_last_report_lost);
        cardsDao.update(card);
    }
    /**
     * Deletes at most one card per call, the first with that serial number.
     */
    public static void deleteCards(String serial_number){//根据序列号删除门卡信息
        CardsDao cardsDao=getUserDaoSession().getCardsDao();
        List<Cards> cardsN=cardsDao.queryBuilder().where(CardsDao.Properties.Serial_number.eq(serial_number)).list();
        if(cardsN.size()==0) {
            return;
        }
        Cards card=cardsN.get(0);
        cardsDao.delete(card);
    }
    /**
     * Cards added this way have card_id, last-lost time and days_remove_lost stored as "", until
     * insertUserData rebuilds the table.
     */
    public static void insertCards(String card_room_user_id, String room_id, String status, String name,String serial_number){//插入门卡信息
        CardsDao cardsDao=getUserDaoSession().getCardsDao();
        cardsDao.insert(new Cards(null,card_room_user_id,"",room_id,status,
                name,serial_number,"",""));
    }
    /**
     * Unlike the other user methods, this one finds the row by user id instead of taking the first
     * row, and no match means no change. An unrecognised type code changes no field but still
     * writes the row back.
     */
    public static void updateMyInfo(String user_id, String info, String type){//更新用户信息
        //type 2-->name   3--->nickname  4--->phone  5--->sex
        UserInfoDao userInfoDao=getUserDaoSession().getUserInfoDao();
        List<UserInfo> userInfo=userInfoDao.queryBuilder().where(UserInfoDao.Properties.Id.eq(user_id)).list();
        if(userInfo.size()==0) return;
        UserInfo user=userInfo.get(0);
        switch (type){
            case "2":user.setName(info);break;
            case "3":user.setNickname(info);break;
            case "4":user.setPhone(info);break;
            case "5":user.setSex(info);break;
        }
        userInfoDao.update(user);

    }
}
