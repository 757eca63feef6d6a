/*
 * Maps UserType objects to the USER_TYPE SQLite table for greenDAO. It creates and drops the
 * table, binds an entity's fields into a prepared statement for writes, and rebuilds entities from
 * cursor rows for reads. Properties, createTable, bindValues and both readEntity methods each use
 * a fixed position per field, so all of them must agree. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity so that later updates can find the row by key.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "USER_TYPE". */
public class UserTypeDao extends AbstractDao<UserType, Long> {

    public static final String TABLENAME = "USER_TYPE";

    /**
     * Each Property's ordinal is that field's column index in query results; only Pk is flagged as
     * the primary key, and it maps to the "_id" column.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property Community_id = new Property(1, String.class, "community_id", false, "COMMUNITY_ID");
        public final static Property Room_id = new Property(2, String.class, "room_id", false, "ROOM_ID");
        public final static Property Room_name = new Property(3, String.class, "room_name", false, "ROOM_NAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Relationship = new Property(5, String.class, "relationship", false, "RELATIONSHIP");
        public final static Property Building_id = new Property(6, String.class, "building_id", false, "BUILDING_ID");
        public final static Property Building_name = new Property(7, String.class, "building_name", false, "BUILDING_NAME");
    }

    public UserTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"COMMUNITY_ID\" TEXT," + // 1: community_id
                "\"ROOM_ID\" TEXT," + // 2: room_id
                "\"ROOM_NAME\" TEXT," + // 3: room_name
                "\"TYPE\" TEXT," + // 4: type
                "\"RELATIONSHIP\" TEXT," + // 5: relationship
                "\"BUILDING_ID\" TEXT," + // 6: building_id
                "\"BUILDING_NAME\" TEXT);"); // 7: building_name
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TYPE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserType entity) {
        // The statement is reused, so clearing comes first: a field that is null on this entity is
        // simply not bound, and without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // Bind indexes are one-based and equal the Property ordinal plus one, e.g. room_name has
        // ordinal 3 and binds at 4. A null pk stays unbound, so SQLite's INTEGER PRIMARY KEY
        // assigns the row id.
        if (pk != null) stmt.bindLong(1, pk);
        String community_id = entity.getCommunity_id();
        if (community_id != null) stmt.bindString(2, community_id);
        String room_id = entity.getRoom_id();
        if (room_id != null) stmt.bindString(3, room_id);
        String room_name = entity.getRoom_name();
        if (room_name != null) stmt.bindString(4, room_name);
        String type = entity.getType();
        if (type != null) stmt.bindString(5, type);
        String relationship = entity.getRelationship();
        if (relationship != null) stmt.bindString(6, relationship);
        String building_id = entity.getBuilding_id();
        if (building_id != null) stmt.bindString(7, building_id);
        String building_name = entity.getBuilding_name();
        if (building_name != null) stmt.bindString(8, building_name);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserType readEntity(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL column as null in the entity instead of whatever
        // default getLong or getString would return for it.
        return new UserType( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // community_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // room_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // room_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // relationship
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // building_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // building_name
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserType entity, int offset) {
        // Fills an existing entity in place, using the same column order as the constructing
        // readEntity above, so the two must be changed together.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommunity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoom_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoom_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRelationship(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuilding_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBuilding_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(UserType entity, long rowId) {
        // Copies the SQLite row id into the entity and returns it as the key; e.g. inserting a
        // UserType with a null pk into an empty table stores it with rowId 1, and pk becomes 1.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserType entity) {
        // Returns null both for a null entity and for one whose key has not been assigned yet.
        return entity != null ? entity.getPk() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
