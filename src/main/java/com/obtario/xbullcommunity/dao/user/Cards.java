/*
 * Plain data holder for one row of the CARDS table: nine nullable fields, each with a getter and
 * setter, read and written by CardsDao. No field is parsed or checked here, so values such as the
 * lost-report time and day count stay strings exactly as stored. The pk is the only numeric field
 * and serves as the row key.
 */
package com.obtario.xbullcommunity.dao.user;

/** Entity mapped to table "CARDS". */
public class Cards {

    /**
     * Row key in the _id column; null until the row is inserted, when
     * CardsDao.updateKeyAfterInsert writes the SQLite row id back here.
     */
    private Long pk;
    private String card_room_user_id;
    private String card_id;
    private String room_id;
    private String status;
    private String name;
    private String serial_number;
    private String time_last_report_lost;
    private String days_remove_lost;

    /**
     * Argument order matches column order 0 to 8, which CardsDao.readEntity relies on when it
     * builds an entity from a cursor row; swapping two String parameters would compile and
     * silently mix up fields.
     */
    public Cards(Long pk, String card_room_user_id, String card_id, String room_id, String status, String name, String serial_number, String time_last_report_lost, String days_remove_lost) {
        this.pk = pk;
        this.card_room_user_id = card_room_user_id;
        this.card_id = card_id;
        this.room_id = room_id;
        this.status = status;
        this.name = name;
        this.serial_number = serial_number;
        this.time_last_report_lost = time_last_report_lost;
        this.days_remove_lost = days_remove_lost;
    }

    public Long getPk() { return pk; }
    public void setPk(Long pk) { this.pk = pk; }

    public String getCard_room_user_id() { return card_room_user_id; }
    public void setCard_room_user_id(String card_room_user_id) { this.card_room_user_id = card_room_user_id; }

    public String getCard_id() { return card_id; }
    public void setCard_id(String card_id) { this.card_id = card_id; }

    public String getRoom_id() { return room_id; }
    public void setRoom_id(String room_id) { this.room_id = room_id; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getSerial_number() { return serial_number; }
    public void setSerial_number(String serial_number) { this.serial_number = serial_number; }

    public String getTime_last_report_lost() { return time_last_report_lost; }
    public void setTime_last_report_lost(String time_last_report_lost) { this.time_last_report_lost = time_last_report_lost; }

    public String getDays_remove_lost() { return days_remove_lost; }
    public void setDays_remove_lost(String days_remove_lost) { this.days_remove_lost = days_remove_lost; }
}
