/*
 * Plain data holder for one DEVICES_INFO row, with eight nullable fields, getters and setters, and
 * no checks; DevicesInfoDao converts it to and from the table and sets pk after an insert.
 * building_id and building_name are stored separately, and nothing here keeps them consistent with
 * each other.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "DEVICES_INFO". */
public class DevicesInfo {

    /**
     * Local row key stored in _id; distinct from id, which is kept as text. null until inserted.
     */
    private Long pk;
    private String community_id;
    private String id;
    private String serial_number;
    private String building_id;
    private String building_name;
    private String location;
    private String device_name;

    /**
     * Arguments run in column order 0 to 7, the order in which DevicesInfoDao.readEntity passes
     * cursor values.
     */
    public DevicesInfo(Long pk, String community_id, String id, String serial_number, String building_id, String building_name, String location, String device_name) {
        this.pk = pk;
        this.community_id = community_id;
        this.id = id;
        this.serial_number = serial_number;
        this.building_id = building_id;
        this.building_name = building_name;
        this.location = location;
        this.device_name = device_name;
    }

    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    public String getCommunity_id() { return community_id; }
    public void setCommunity_id(String community_id) { this.community_id = community_id; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getSerial_number() { return serial_number; }
    public void setSerial_number(String serial_number) { this.serial_number = serial_number; }

    public String getBuilding_id() { return building_id; }
    public void setBuilding_id(String building_id) { this.building_id = building_id; }

    public String getBuilding_name() { return building_name; }
    public void setBuilding_name(String building_name) { this.building_name = building_name; }

    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }

    public String getDevice_name() { return device_name; }
    public void setDevice_name(String device_name) { this.device_name = device_name; }
}
