/*
 * Holds one fingerprint-list entry: user id, phone, name and device serial number.
 */
package com.obtario.xbullcommunity.ui.fingermanage.bean;

public class FingerBean {
    public String phone;
    public String userId;
    public String name;
    public String serialNumber;

    /**
     * The parameter order, userId then phone, differs from the field order.
     */
    public FingerBean(String userId, String phone, String name, String serialNumber) {
        this.phone = phone;
        this.userId = userId;
        this.name = name;
        this.serialNumber = serialNumber;
    }

}
