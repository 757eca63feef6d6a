/*
 * Maps RomeMember objects to rows of the SQLite table ROME_MEMBER through greenDAO's AbstractDao,
 * keyed by a Long in the _id column. createTable and dropTable manage the schema. AbstractDao
 * calls bindValues to copy an entity into an insert or update statement, readKey and both
 * readEntity methods to read one back from a cursor, and updateKeyAfterInsert to store the row id
 * SQLite assigned. Property ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor positions all describe one column order, so they must change together.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "ROME_MEMBER". */
public class RomeMemberDao extends AbstractDao<RomeMember, Long> {

    public static final String TABLENAME = "ROME_MEMBER";

    /**
     * Each Property's ordinal is its zero-based column position: readEntity reads it at offset +
     * ordinal and bindValues binds it at ordinal + 1, so Phone (ordinal 6) is read at offset + 6
     * and bound at index 7.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property Room_id = new Property(1, String.class, "room_id", false, "ROOM_ID");
        public final static Property Room_user_id = new Property(2, String.class, "room_user_id", false, "ROOM_USER_ID");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "USER_ID");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Relationship = new Property(5, String.class, "relationship", false, "RELATIONSHIP");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(8, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(9, String.class, "sex", false, "SEX");
        public final static Property Avatar = new Property(10, String.class, "avatar", false, "AVATAR");
        public final static Property Last_logined_time = new Property(11, String.class, "last_logined_time", false, "LAST_LOGINED_TIME");
        public final static Property Create_time = new Property(12, String.class, "create_time", false, "CREATE_TIME");
    }

    public RomeMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the trailing space gives CREATE TABLE IF NOT EXISTS "ROME_MEMBER" ( and an
        // existing table is left alone. With false, an existing table makes SQLite reject the
        // statement, and execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared INTEGER PRIMARY KEY is SQLite's rowid alias, so a NULL key gets a fresh id
        // on insert; the TEXT columns have no NOT NULL or UNIQUE constraint, so nulls and repeated
        // values are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"ROME_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"ROOM_ID\" TEXT," + // 1: room_id
                "\"ROOM_USER_ID\" TEXT," + // 2: room_user_id
                "\"USER_ID\" TEXT," + // 3: user_id
                "\"TYPE\" TEXT," + // 4: type
                "\"RELATIONSHIP\" TEXT," + // 5: relationship
                "\"PHONE\" TEXT," + // 6: phone
                "\"NAME\" TEXT," + // 7: name
                "\"NICKNAME\" TEXT," + // 8: nickname
                "\"SEX\" TEXT," + // 9: sex
                "\"AVATAR\" TEXT," + // 10: avatar
                "\"LAST_LOGINED_TIME\" TEXT," + // 11: last_logined_time
                "\"CREATE_TIME\" TEXT);"); // 12: create_time
    }

    /**
     * Removes the table with all its rows; with ifExists false, dropping a table that is not there
     * makes execSQL throw.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROME_MEMBER\"");
    }

    /**
     * SQLite parameters start at 1, so each bind index is the ordinal plus one: user_id (ordinal
     * 3) binds at index 4.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, RomeMember entity) {
        // The statement object is reused between entities, so clearing first makes every parameter
        // skipped below NULL rather than a value left over from the previous entity.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // Leaving pk unbound inserts NULL into _id, so SQLite chooses the row id, which
        // updateKeyAfterInsert then copies back.
        if (pk != null) stmt.bindLong(1, pk);
        String room_id = entity.getRoom_id();
        if (room_id != null) stmt.bindString(2, room_id);
        String room_user_id = entity.getRoom_user_id();
        if (room_user_id != null) stmt.bindString(3, room_user_id);
        String user_id = entity.getUser_id();
        if (user_id != null) stmt.bindString(4, user_id);
        String type = entity.getType();
        if (type != null) stmt.bindString(5, type);
        String relationship = entity.getRelationship();
        if (relationship != null) stmt.bindString(6, relationship);
        String phone = entity.getPhone();
        if (phone != null) stmt.bindString(7, phone);
        String name = entity.getName();
        if (name != null) stmt.bindString(8, name);
        String nickname = entity.getNickname();
        if (nickname != null) stmt.bindString(9, nickname);
        String sex = entity.getSex();
        if (sex != null) stmt.bindString(10, sex);
        String avatar = entity.getAvatar();
        if (avatar != null) stmt.bindString(11, avatar);
        String last_logined_time = entity.getLast_logined_time();
        if (last_logined_time != null) stmt.bindString(12, last_logined_time);
        String create_time = entity.getCreate_time();
        if (create_time != null) stmt.bindString(13, create_time);
    }

    /**
     * offset is the cursor position of this entity's first column, so with offset 0 the key is
     * column 0; a NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * isNull is checked before each read, so a NULL column becomes a Java null instead of whatever
     * getLong or getString would return for it; the values go to the constructor in column order.
     */
    @Override
    public RomeMember readEntity(Cursor cursor, int offset) {
        return new RomeMember( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // room_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // room_user_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // relationship
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nickname
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sex
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // avatar
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_logined_time
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // create_time
        );
    }

    /**
     * Unlike the other readEntity, this overwrites an existing instance field by field, and a NULL
     * column resets the matching field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, RomeMember entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoom_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoom_user_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRelationship(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNickname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvatar(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_logined_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreate_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * Inserting with pk null and receiving row id 7 sets pk to 7L and returns 7; inserting with pk
     * 42 yields rowId 42, since _id is the rowid, so pk stays the same.
     */
    @Override
    protected Long updateKeyAfterInsert(RomeMember entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }

    /**
     * A null entity and an entity not yet inserted both give null.
     */
    @Override
    public Long getKey(RomeMember entity) {
        return entity != null ? entity.getPk() : null;
    }

    /**
     * Returning true lets AbstractDao accept update calls for this entity type.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
