/*
 * Stores UserKey objects in the SQLite table USER_KEY through greenDAO's AbstractDao, keyed by a
 * Long in _id. The static methods create and drop the table. AbstractDao calls the overrides to
 * bind an entity's nine values into insert and update statements, read them back from cursors, and
 * write the assigned row id into the entity after insert. Property ordinals, the CREATE TABLE
 * order, the bind indexes and the cursor positions follow one column order that must change
 * together.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "USER_KEY". */
public class UserKeyDao extends AbstractDao<UserKey, Long> {

    public static final String TABLENAME = "USER_KEY";

    /**
     * Each ordinal is a zero-based column position: Device_key (ordinal 7) is read at offset + 7
     * and bound at index 8.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property Community_id = new Property(1, String.class, "community_id", false, "COMMUNITY_ID");
        /**
         * Id maps to the TEXT column ID; the key is Pk on _id.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Key_comment = new Property(3, String.class, "key_comment", false, "KEY_COMMENT");
        public final static Property Device_id = new Property(4, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Building_id = new Property(5, String.class, "building_id", false, "BUILDING_ID");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Device_key = new Property(7, String.class, "device_key", false, "DEVICE_KEY");
        public final static Property Building_name = new Property(8, String.class, "building_name", false, "BUILDING_NAME");
    }

    public UserKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With true, an existing table is kept, even one with different columns; with false, an
     * existing table makes SQLite reject the statement and execSQL throw. _id as INTEGER PRIMARY
     * KEY is the rowid alias, so an insert with a NULL key gets a new id.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_KEY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"COMMUNITY_ID\" TEXT," + // 1: community_id
                "\"ID\" TEXT," + // 2: id
                "\"KEY_COMMENT\" TEXT," + // 3: key_comment
                "\"DEVICE_ID\" TEXT," + // 4: device_id
                "\"BUILDING_ID\" TEXT," + // 5: building_id
                "\"LOCATION\" TEXT," + // 6: location
                "\"DEVICE_KEY\" TEXT," + // 7: device_key
                "\"BUILDING_NAME\" TEXT);"); // 8: building_name
    }

    /**
     * Drops all stored rows along with the table; a missing table throws unless ifExists is true.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_KEY\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserKey entity) {
        // The statement is reused between entities, so clearing first leaves every skipped
        // parameter NULL instead of a value from the previous entity.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // A null pk stays NULL so SQLite picks the row id. In the fields below, only null becomes
        // NULL; an empty string is stored as empty TEXT.
        if (pk != null) stmt.bindLong(1, pk);
        String community_id = entity.getCommunity_id();
        if (community_id != null) stmt.bindString(2, community_id);
        String id = entity.getId();
        if (id != null) stmt.bindString(3, id);
        String key_comment = entity.getKey_comment();
        if (key_comment != null) stmt.bindString(4, key_comment);
        String device_id = entity.getDevice_id();
        if (device_id != null) stmt.bindString(5, device_id);
        String building_id = entity.getBuilding_id();
        if (building_id != null) stmt.bindString(6, building_id);
        String location = entity.getLocation();
        if (location != null) stmt.bindString(7, location);
        String device_key = entity.getDevice_key();
        if (device_key != null) stmt.bindString(8, device_key);
        String building_name = entity.getBuilding_name();
        if (building_name != null) stmt.bindString(9, building_name);
    }

    /**
     * offset is the cursor index of this entity's first column; a NULL _id returns null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each NULL column becomes a Java null before reading; the nine values are passed in
     * constructor order, which must match the column order.
     */
    @Override
    public UserKey readEntity(Cursor cursor, int offset) {
        return new UserKey( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // community_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key_comment
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // device_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // building_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // device_key
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // building_name
        );
    }

    /**
     * Overwrites every field of the given instance, so a NULL column sets its field to null rather
     * than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserKey entity, int offset) {
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommunity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey_comment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevice_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuilding_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevice_key(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuilding_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * Receiving row id 3 after inserting with pk null sets pk to 3L and returns 3; inserting with
     * pk 9 yields rowId 9, so pk is unchanged.
     */
    @Override
    protected Long updateKeyAfterInsert(UserKey entity, long rowId) {
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserKey entity) {
        // A null entity and one not yet inserted both give null.
        return entity != null ? entity.getPk() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
