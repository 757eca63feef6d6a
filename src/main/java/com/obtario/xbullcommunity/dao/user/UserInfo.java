/*
 * Holds one USER_INFO row as 22 plain fields with getters and setters and no logic of its own.
 * UserInfoDao builds instances through the full constructor when reading a cursor, refreshes them
 * through the setters, and reads them through the getters when binding insert or update
 * statements.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "USER_INFO". */
public class UserInfo {

    /**
     * Boxed so it can be null, meaning the entity is not yet stored; UserInfoDao binds a null pk
     * as NULL and then sets it to the row id SQLite assigned.
     */
    private Long pk;
    /**
     * This field and every later one is kept as a String exactly as stored, with null for a NULL
     * column; nothing here parses them, so the switch, status and time fields stay text.
     */
    private String sid;
    /**
     * Separate from pk; neither this class nor the USER_INFO schema requires it to be set or
     * unique.
     */
    private String id;
    private String phone;
    private String name;
    private String nickname;
    private String sex;
    private String avatar;
    private String region_id;
    private String region_name;
    private String gesture_switch;
    private String gesture_password;
    private String send_message_switch;
    private String mask_send_message_switch;
    private String called_switch;
    private String called_forward_switch;
    private String called_forward_user_id;
    private String last_logined_time;
    private String create_time;
    private String fingerprint_status;
    private String video_user_name;
    private String video_user_pass;

    /**
     * Parameters follow column order 0 to 21, which UserInfoDao.readEntity relies on. Every
     * parameter after pk is a String, so swapping two still compiles and silently stores values in
     * the wrong fields. No argument is checked, so any may be null.
     */
    public UserInfo(Long pk, String sid, String id, String phone, String name, String nickname, String sex, String avatar, String region_id, String region_name, String gesture_switch, String gesture_password, String send_message_switch, String mask_send_message_switch, String called_switch, String called_forward_switch, String called_forward_user_id, String last_logined_time, String create_time, String fingerprint_status, String video_user_name, String video_user_pass) {
        this.pk = pk;
        this.sid = sid;
        this.id = id;
        this.phone = phone;
        this.name = name;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
        this.region_id = region_id;
        this.region_name = region_name;
        this.gesture_switch = gesture_switch;
        this.gesture_password = gesture_password;
        this.send_message_switch = send_message_switch;
        this.mask_send_message_switch = mask_send_message_switch;
        this.called_switch = called_switch;
        this.called_forward_switch = called_forward_switch;
        this.called_forward_user_id = called_forward_user_id;
        this.last_logined_time = last_logined_time;
        this.create_time = create_time;
        this.fingerprint_status = fingerprint_status;
        this.video_user_name = video_user_name;
        this.video_user_pass = video_user_pass;
    }

    /**
     * UserInfoDao.getKey reads this field, so changing it on a stored entity points later
     * key-based updates and deletes at a different row.
     */
    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    /**
     * The setters store values without checks; a change reaches the table only when the entity is
     * next written through UserInfoDao.
     */
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getRegion_id() { return region_id; }
    public void setRegion_id(String region_id) { this.region_id = region_id; }

    public String getRegion_name() { return region_name; }
    public void setRegion_name(String region_name) { this.region_name = region_name; }

    public String getGesture_switch() { return gesture_switch; }
    public void setGesture_switch(String gesture_switch) { this.gesture_switch = gesture_switch; }

    public String getGesture_password() { return gesture_password; }
    public void setGesture_password(String gesture_password) { this.gesture_password = gesture_password; }

    public String getSend_message_switch() { return send_message_switch; }
    public void setSend_message_switch(String send_message_switch) { this.send_message_switch = send_message_switch; }

    public String getMask_send_message_switch() { return mask_send_message_switch; }
    public void setMask_send_message_switch(String mask_send_message_switch) { this.mask_send_message_switch = mask_send_message_switch; }

    public String getCalled_switch() { return called_switch; }
    public void setCalled_switch(String called_switch) { this.called_switch = called_switch; }

    public String getCalled_forward_switch() { return called_forward_switch; }
    public void setCalled_forward_switch(String called_forward_switch) { this.called_forward_switch = called_forward_switch; }

    public String getCalled_forward_user_id() { return called_forward_user_id; }
    public void setCalled_forward_user_id(String called_forward_user_id) { this.called_forward_user_id = called_forward_user_id; }

    public String getLast_logined_time() { return last_logined_time; }
    public void setLast_logined_time(String last_logined_time) { this.last_logined_time = last_logined_time; }

    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }

    public String getFingerprint_status() { return fingerprint_status; }
    public void setFingerprint_status(String fingerprint_status) { this.fingerprint_status = fingerprint_status; }

    public String getVideo_user_name() { return video_user_name; }
    public void setVideo_user_name(String video_user_name) { this.video_user_name = video_user_name; }

    /**
     * The last field: bindValues binds it at index 22 and readEntity reads it at offset + 21, so a
     * field added after it must take the next position in both.
     */
    public String getVideo_user_pass() { return video_user_pass; }
    public void setVideo_user_pass(String video_user_pass) { this.video_user_pass = video_user_pass; }
}
