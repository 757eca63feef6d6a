/*
 * Holds one notice in the form the screen shows it; NoticePresenter fills it from a server record.
 */
package com.obtario.xbullcommunity.ui.notice.bean;

public class NoticeBean {

    public String id;
    public String title;
    public int type;
    public String message;
    public String company;
    /**
     * Already formatted by the presenter as yyyy-MM-dd text, not a raw timestamp.
     */
    public String time;
    /**
     * Null when the record has no images; otherwise it holds one entry per comma-separated path.
     */
    public String[] img;
    public int state;

    public NoticeBean(String id, String title, int type, String message, String company, String time, String[] img, int state) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.message = message;
        this.company = company;
        this.time = time;
        this.img = img;
        this.state = state;
    }
}
