/*
 * Holds one contact row for display: a job title, a name and a phone number.
 */
package com.obtario.xbullcommunity.ui.contact.bean;

public class ContactBean {
    public String job;
    public String name;
    public String phone;

    public ContactBean(String job, String name, String phone) {
        this.job = job;
        this.name = name;
        this.phone = phone;
    }
}
