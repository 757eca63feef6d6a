/*
 * Holds one warning as shown on screen: formatted time text, image paths that may be null, and a
 * numeric state.
 */
package com.obtario.xbullcommunity.ui.warning.bean;

public class WarningBean {
    public String id;
    public String content;
    public String time;
    public String[] images;
    public int state;

    public WarningBean(String id, String content, String time, String[] images, int state) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.images = images;
        this.state = state;
    }
}
