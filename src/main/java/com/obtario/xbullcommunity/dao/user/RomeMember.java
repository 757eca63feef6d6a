/*
 * Plain data holder for one ROME_MEMBER row with thirteen nullable fields, each with a getter and
 * setter; DaoSession registers it with RomeMemberDao. Nothing is validated or converted: phone,
 * sex and both times are kept as strings, and every setter accepts null.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "ROME_MEMBER". */
public class RomeMember {

    /**
     * Local row key; a Long so it can be null before the row exists.
     */
    private Long pk;
    private String room_id;
    private String room_user_id;
    private String user_id;
    private String type;
    private String relationship;
    private String phone;
    private String name;
    private String nickname;
    private String sex;
    private String avatar;
    /**
     * Kept as raw text; no date format is parsed or enforced here.
     */
    private String last_logined_time;
    private String create_time;

    /**
     * Thirteen positional parameters, twelve of them String, so the compiler cannot catch two
     * swapped arguments; callers must follow the declared field order.
     */
    public RomeMember(Long pk, String room_id, String room_user_id, String user_id, String type, String relationship, String phone, String name, String nickname, String sex, String avatar, String last_logined_time, String create_time) {
        this.pk = pk;
        this.room_id = room_id;
        this.room_user_id = room_user_id;
        this.user_id = user_id;
        this.type = type;
        this.relationship = relationship;
        this.phone = phone;
        this.name = name;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
        this.last_logined_time = last_logined_time;
        this.create_time = create_time;
    }

    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    public String getRoom_id() { return room_id; }
    public void setRoom_id(String room_id) { this.room_id = room_id; }

    public String getRoom_user_id() { return room_user_id; }
    public void setRoom_user_id(String room_user_id) { this.room_user_id = room_user_id; }

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getRelationship() { return relationship; }
    public void setRelationship(String relationship) { this.relationship = relationship; }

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

    public String getLast_logined_time() { return last_logined_time; }
    public void setLast_logined_time(String last_logined_time) { this.last_logined_time = last_logined_time; }

    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
}
