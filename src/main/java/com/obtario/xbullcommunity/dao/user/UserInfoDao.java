/*
 * Stores UserInfo objects in the SQLite table USER_INFO through greenDAO's AbstractDao, using a
 * Long in the _id column as the key. The static methods create and drop the table, and AbstractDao
 * drives the rest. It calls bindValues to fill an insert or update statement from the 22 fields,
 * readKey and the readEntity pair to turn cursor columns back into objects, and
 * updateKeyAfterInsert to hand the new row id back to the entity. Properties, the CREATE TABLE
 * text, the bind calls and the cursor reads all list the columns in one order and must be edited
 * in step.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "USER_INFO". */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * createTable and dropTable write this name out literally rather than using the constant, so a
     * rename has to touch both.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Each ordinal is a zero-based column position: readEntity reads at offset + ordinal and
     * bindValues binds at ordinal + 1, so Gesture_switch (ordinal 10) is read at offset + 10 and
     * bound at 11. greenDAO query builders also take these Property objects to name columns in
     * conditions.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property Sid = new Property(1, String.class, "sid", false, "SID");
        /**
         * Id maps to the plain TEXT column ID, not to the key; key lookups go through Pk on _id.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Avatar = new Property(7, String.class, "avatar", false, "AVATAR");
        public final static Property Region_id = new Property(8, String.class, "region_id", false, "REGION_ID");
        public final static Property Region_name = new Property(9, String.class, "region_name", false, "REGION_NAME");
        public final static Property Gesture_switch = new Property(10, String.class, "gesture_switch", false, "GESTURE_SWITCH");
        public final static Property Gesture_password = new Property(11, String.class, "gesture_password", false, "GESTURE_PASSWORD");
        public final static Property Send_message_switch = new Property(12, String.class, "send_message_switch", false, "SEND_MESSAGE_SWITCH");
        public final static Property Mask_send_message_switch = new Property(13, String.class, "mask_send_message_switch", false, "MASK_SEND_MESSAGE_SWITCH");
        public final static Property Called_switch = new Property(14, String.class, "called_switch", false, "CALLED_SWITCH");
        public final static Property Called_forward_switch = new Property(15, String.class, "called_forward_switch", false, "CALLED_FORWARD_SWITCH");
        public final static Property Called_forward_user_id = new Property(16, String.class, "called_forward_user_id", false, "CALLED_FORWARD_USER_ID");
        public final static Property Last_logined_time = new Property(17, String.class, "last_logined_time", false, "LAST_LOGINED_TIME");
        public final static Property Create_time = new Property(18, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Fingerprint_status = new Property(19, String.class, "fingerprint_status", false, "FINGERPRINT_STATUS");
        public final static Property Video_user_name = new Property(20, String.class, "video_user_name", false, "VIDEO_USER_NAME");
        public final static Property Video_user_pass = new Property(21, String.class, "video_user_pass", false, "VIDEO_USER_PASS");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates _id plus 21 TEXT columns. With ifNotExists false and the table already present,
     * SQLite rejects the statement and execSQL throws. With true, an existing table and its rows
     * are left untouched even if its columns differ from this list.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted name: true gives CREATE TABLE
        // IF NOT EXISTS "USER_INFO" (, and false gives CREATE TABLE "USER_INFO" (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert with NULL there
        // gets a new id. No other column has a NOT NULL, UNIQUE or default clause, so any of them
        // can hold NULL or repeat across rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"SID\" TEXT," + // 1: sid
                "\"ID\" TEXT," + // 2: id
                "\"PHONE\" TEXT," + // 3: phone
                "\"NAME\" TEXT," + // 4: name
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"SEX\" TEXT," + // 6: sex
                "\"AVATAR\" TEXT," + // 7: avatar
                "\"REGION_ID\" TEXT," + // 8: region_id
                "\"REGION_NAME\" TEXT," + // 9: region_name
                "\"GESTURE_SWITCH\" TEXT," + // 10: gesture_switch
                "\"GESTURE_PASSWORD\" TEXT," + // 11: gesture_password
                "\"SEND_MESSAGE_SWITCH\" TEXT," + // 12: send_message_switch
                "\"MASK_SEND_MESSAGE_SWITCH\" TEXT," + // 13: mask_send_message_switch
                "\"CALLED_SWITCH\" TEXT," + // 14: called_switch
                "\"CALLED_FORWARD_SWITCH\" TEXT," + // 15: called_forward_switch
                "\"CALLED_FORWARD_USER_ID\" TEXT," + // 16: called_forward_user_id
                "\"LAST_LOGINED_TIME\" TEXT," + // 17: last_logined_time
                "\"CREATE_TIME\" TEXT," + // 18: create_time
                "\"FINGERPRINT_STATUS\" TEXT," + // 19: fingerprint_status
                "\"VIDEO_USER_NAME\" TEXT," + // 20: video_user_name
                "\"VIDEO_USER_PASS\" TEXT);"); // 21: video_user_pass
    }

    /**
     * Deletes the table together with every stored row; with ifExists false, a missing table makes
     * execSQL throw.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
    }

    /**
     * Binds 22 parameters in column order, for example video_user_pass (ordinal 21) at index 22;
     * AbstractDao calls this before executing its insert and update statements.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // The statement is reused across entities, so clearing first makes any parameter skipped
        // below NULL rather than a value left from the last entity bound.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // A null pk is left NULL so SQLite assigns the row id on insert. A non-null pk is written
        // as given, so a plain insert with a key already in the table fails on the primary key.
        if (pk != null) stmt.bindLong(1, pk);
        String sid = entity.getSid();
        // Each String field from here on is bound only when non-null, so null stays NULL from
        // clearBindings. An empty string is stored as an empty TEXT value, so the two read back
        // differently.
        if (sid != null) stmt.bindString(2, sid);
        String id = entity.getId();
        if (id != null) stmt.bindString(3, id);
        String phone = entity.getPhone();
        if (phone != null) stmt.bindString(4, phone);
        String name = entity.getName();
        if (name != null) stmt.bindString(5, name);
        String nickname = entity.getNickname();
        if (nickname != null) stmt.bindString(6, nickname);
        String sex = entity.getSex();
        if (sex != null) stmt.bindString(7, sex);
        String avatar = entity.getAvatar();
        if (avatar != null) stmt.bindString(8, avatar);
        String region_id = entity.getRegion_id();
        if (region_id != null) stmt.bindString(9, region_id);
        String region_name = entity.getRegion_name();
        if (region_name != null) stmt.bindString(10, region_name);
        String gesture_switch = entity.getGesture_switch();
        if (gesture_switch != null) stmt.bindString(11, gesture_switch);
        String gesture_password = entity.getGesture_password();
        if (gesture_password != null) stmt.bindString(12, gesture_password);
        String send_message_switch = entity.getSend_message_switch();
        if (send_message_switch != null) stmt.bindString(13, send_message_switch);
        String mask_send_message_switch = entity.getMask_send_message_switch();
        if (mask_send_message_switch != null) stmt.bindString(14, mask_send_message_switch);
        String called_switch = entity.getCalled_switch();
        if (called_switch != null) stmt.bindString(15, called_switch);
        String called_forward_switch = entity.getCalled_forward_switch();
        if (called_forward_switch != null) stmt.bindString(16, called_forward_switch);
        String called_forward_user_id = entity.getCalled_forward_user_id();
        if (called_forward_user_id != null) stmt.bindString(17, called_forward_user_id);
        String last_logined_time = entity.getLast_logined_time();
        if (last_logined_time != null) stmt.bindString(18, last_logined_time);
        String create_time = entity.getCreate_time();
        if (create_time != null) stmt.bindString(19, create_time);
        String fingerprint_status = entity.getFingerprint_status();
        if (fingerprint_status != null) stmt.bindString(20, fingerprint_status);
        String video_user_name = entity.getVideo_user_name();
        if (video_user_name != null) stmt.bindString(21, video_user_name);
        String video_user_pass = entity.getVideo_user_pass();
        // Index 22 is the last parameter; a new column would bind at 23 and be read at offset +
        // 22.
        if (video_user_pass != null) stmt.bindString(22, video_user_pass);
    }

    /**
     * Reads only the key; offset is the cursor position of this entity's first column, so with
     * offset 0 this reads column 0 and returns null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh UserInfo from 22 consecutive columns starting at offset. isNull is checked
     * first, so a NULL column becomes Java null rather than whatever getLong or getString returns
     * for NULL. Values reach the constructor in its parameter order, which must stay the column
     * order.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        return new UserInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avatar
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // region_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // region_name
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gesture_switch
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gesture_password
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // send_message_switch
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mask_send_message_switch
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // called_switch
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // called_forward_switch
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // called_forward_user_id
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // last_logined_time
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // create_time
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fingerprint_status
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // video_user_name
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // video_user_pass
        );
    }

    /**
     * Refreshes an existing instance rather than creating one; every field is overwritten, so a
     * NULL column resets its field to null instead of keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRegion_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegion_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGesture_switch(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGesture_password(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSend_message_switch(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMask_send_message_switch(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCalled_switch(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCalled_forward_switch(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCalled_forward_user_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLast_logined_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreate_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFingerprint_status(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideo_user_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVideo_user_pass(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * Copies the row id SQLite gave the inserted row into pk and returns it as the key. Inserting
     * with pk null and receiving row id 12 sets pk to 12L and returns 12; inserting with pk 30
     * yields rowId 30, because _id is the rowid, and pk stays as it was.
     */
    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }

    /**
     * A null entity and one not yet inserted both give null.
     */
    @Override
    public Long getKey(UserInfo entity) {
        return entity != null ? entity.getPk() : null;
    }

    /**
     * Returning true lets AbstractDao run updates on UserInfo entities.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
