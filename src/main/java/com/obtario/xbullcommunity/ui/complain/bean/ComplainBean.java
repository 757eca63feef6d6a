/*
 * Holds one complaint ready for display: its ID, text, formatted time string, and image strings,
 * or null when it has none.
 */
package com.obtario.xbullcommunity.ui.complain.bean;

public class ComplainBean {
    public String id;
    public String content;
    public String time;
    public String[] images;

    public ComplainBean(String id, String content, String time, String[] images) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.images = images;
    }
}
