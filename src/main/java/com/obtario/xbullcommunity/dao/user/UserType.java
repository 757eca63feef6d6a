/*
 * Holds one row of the USER_TYPE table as plain fields with getters and setters. UserTypeDao
 * builds instances from cursor rows and reads them back when binding insert and update statements.
 * Every field may be null, and a null pk means the row has not been stored yet, since the DAO
 * writes the SQLite row id back through setPk after an insert.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "USER_TYPE". */
public class UserType {

    private Long pk;
    private String community_id;
    private String room_id;
    private String room_name;
    private String type;
    private String relationship;
    private String building_id;
    private String building_name;

    /**
     * Parameter order matches the column order UserTypeDao.readEntity passes in, so reordering
     * here would silently swap values read from the database.
     */
    public UserType(Long pk, String community_id, String room_id, String room_name, String type, String relationship, String building_id, String building_name) {
        this.pk = pk;
        this.community_id = community_id;
        this.room_id = room_id;
        this.room_name = room_name;
        this.type = type;
        this.relationship = relationship;
        this.building_id = building_id;
        this.building_name = building_name;
    }

    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    public String getCommunity_id() { return community_id; }
    public void setCommunity_id(String community_id) { this.community_id = community_id; }

    public String getRoom_id() { return room_id; }
    public void setRoom_id(String room_id) { this.room_id = room_id; }

    public String getRoom_name() { return room_name; }
    public void setRoom_name(String room_name) { this.room_name = room_name; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getRelationship() { return relationship; }
    public void setRelationship(String relationship) { this.relationship = relationship; }

    public String getBuilding_id() { return building_id; }
    public void setBuilding_id(String building_id) { this.building_id = building_id; }

    public String getBuilding_name() { return building_name; }
    public void setBuilding_name(String building_name) { this.building_name = building_name; }
}
