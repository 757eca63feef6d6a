/*
 * Plain data holder for one COMMUNITY_INFO row: eight nullable fields with getters and setters and
 * no checks or conversions. Every id, including the province, city and district ones, is kept as a
 * String; CommunityInfoDao reads and writes it and fills pk after an insert.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "COMMUNITY_INFO". */
public class CommunityInfo {

    /**
     * Local row key in the _id column, separate from the String id field; null marks an entity not
     * yet stored.
     */
    private Long pk;
    private String user_id;
    private String id;
    private String name;
    private String province_id;
    private String city_id;
    private String district_id;
    private String admin_property_company_id;

    /**
     * Parameter order follows columns 0 to 7 of COMMUNITY_INFO, which CommunityInfoDao.readEntity
     * passes positionally.
     */
    public CommunityInfo(Long pk, String user_id, String id, String name, String province_id, String city_id, String district_id, String admin_property_company_id) {
        this.pk = pk;
        this.user_id = user_id;
        this.id = id;
        this.name = name;
        this.province_id = province_id;
        this.city_id = city_id;
        this.district_id = district_id;
        this.admin_property_company_id = admin_property_company_id;
    }

    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getProvince_id() { return province_id; }
    public void setProvince_id(String province_id) { this.province_id = province_id; }

    public String getCity_id() { return city_id; }
    public void setCity_id(String city_id) { this.city_id = city_id; }

    public String getDistrict_id() { return district_id; }
    public void setDistrict_id(String district_id) { this.district_id = district_id; }

    public String getAdmin_property_company_id() { return admin_property_company_id; }
    public void setAdmin_property_company_id(String admin_property_company_id) { this.admin_property_company_id = admin_property_company_id; }
}
