/*
 * Holds one USER_KEY row as nine plain fields with accessors and no logic; UserKeyDao creates
 * instances through the constructor, refreshes them with the setters and reads them with the
 * getters.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "USER_KEY". */
public class UserKey {

    /**
     * Null until the entity is inserted; UserKeyDao then sets it to the assigned row id.
     */
    private Long pk;
    /**
     * The String fields are kept as stored, with null for a NULL column.
     */
    private String community_id;
    private String id;
    private String key_comment;
    private String device_id;
    private String building_id;
    private String location;
    private String device_key;
    private String building_name;

    /**
     * Parameters follow column order 0 to 8, as UserKeyDao.readEntity passes them; every parameter
     * after pk is a String, so swapped arguments compile and land in the wrong fields.
     */
    public UserKey(Long pk, String community_id, String id, String key_comment, String device_id, String building_id, String location, String device_key, String building_name) {
        this.pk = pk;
        this.community_id = community_id;
        this.id = id;
        this.key_comment = key_comment;
        this.device_id = device_id;
        this.building_id = building_id;
        this.location = location;
        this.device_key = device_key;
        this.building_name = building_name;
    }

    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    public String getCommunity_id() { return community_id; }
    public void setCommunity_id(String community_id) { this.community_id = community_id; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getKey_comment() { return key_comment; }
    public void setKey_comment(String key_comment) { this.key_comment = key_comment; }

    public String getDevice_id() { return device_id; }
    public void setDevice_id(String device_id) { this.device_id = device_id; }

    public String getBuilding_id() { return building_id; }
    public void setBuilding_id(String building_id) { this.building_id = building_id; }

    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }

    public String getDevice_key() { return device_key; }
    public void setDevice_key(String device_key) { this.device_key = device_key; }

    public String getBuilding_name() { return building_name; }
    public void setBuilding_name(String building_name) { this.building_name = building_name; }
}
