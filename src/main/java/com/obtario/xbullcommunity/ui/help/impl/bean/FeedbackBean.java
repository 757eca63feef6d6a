/*
 * Holds one feedback entry as five public string fields, all set once by the constructor and open
 * to direct reads and writes.
 */
package com.obtario.xbullcommunity.ui.help.impl.bean;

/**
 * 功能：意见反馈
 */
public class FeedbackBean {
    public String feadback_id;
    public String content;
    public String time;
    public String sendTo;
    public String name;

    public FeedbackBean(String feadback_id, String content, String time, String sendTo, String name) {
        this.feadback_id = feadback_id;
        this.content = content;
        this.time = time;
        this.sendTo = sendTo;
        this.name = name;
    }
}
