/*
 * Moves DevicesInfo objects in and out of the DEVICES_INFO table using greenDAO's AbstractDao. A
 * write binds entity fields to statement parameters in bindValues; a read pulls them back by
 * column position in readEntity, starting at an offset the caller gives. The eight-column order
 * set in Properties and createTable is assumed by every method, so the index numbers must move
 * together when a column is added.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "DEVICES_INFO". */
public class DevicesInfoDao extends AbstractDao<DevicesInfo, Long> {

    public static final String TABLENAME = "DEVICES_INFO";

    /**
     * Ordinal, Java type, property name, key flag and column name; only Pk is the key, and it maps
     * to the _id column.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property Community_id = new Property(1, String.class, "community_id", false, "COMMUNITY_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Serial_number = new Property(3, String.class, "serial_number", false, "SERIAL_NUMBER");
        public final static Property Building_id = new Property(4, String.class, "building_id", false, "BUILDING_ID");
        public final static Property Building_name = new Property(5, String.class, "building_name", false, "BUILDING_NAME");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Device_name = new Property(7, String.class, "device_name", false, "DEVICE_NAME");
    }

    public DevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * All non-key columns are TEXT and nullable; _id as INTEGER PRIMARY KEY is an alias for the
     * SQLite row id, which updateKeyAfterInsert later copies back.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICES_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"COMMUNITY_ID\" TEXT," + // 1: community_id
                "\"ID\" TEXT," + // 2: id
                "\"SERIAL_NUMBER\" TEXT," + // 3: serial_number
                "\"BUILDING_ID\" TEXT," + // 4: building_id
                "\"BUILDING_NAME\" TEXT," + // 5: building_name
                "\"LOCATION\" TEXT," + // 6: location
                "\"DEVICE_NAME\" TEXT);"); // 7: device_name
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICES_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DevicesInfo entity) {
        // Needed because a null field is skipped, not bound; clearing first makes skipped
        // parameters NULL instead of leftovers.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // Parameter index is ordinal plus one: location, ordinal 6, binds at 7.
        if (pk != null) stmt.bindLong(1, pk);
        String community_id = entity.getCommunity_id();
        if (community_id != null) stmt.bindString(2, community_id);
        String id = entity.getId();
        if (id != null) stmt.bindString(3, id);
        String serial_number = entity.getSerial_number();
        if (serial_number != null) stmt.bindString(4, serial_number);
        String building_id = entity.getBuilding_id();
        if (building_id != null) stmt.bindString(5, building_id);
        String building_name = entity.getBuilding_name();
        if (building_name != null) stmt.bindString(6, building_name);
        String location = entity.getLocation();
        if (location != null) stmt.bindString(7, location);
        String device_name = entity.getDevice_name();
        if (device_name != null) stmt.bindString(8, device_name);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block in the cursor, found at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DevicesInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 7 in order, turning NULL into null; when this table's
        // columns follow another's in a joined row, offset skips past them.
        return new DevicesInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // community_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serial_number
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // building_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // building_name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // device_name
        );
    }

    @Override
    public void readEntity(Cursor cursor, DevicesInfo entity, int offset) {
        // Same column mapping as the constructor path, but writes into an existing object.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommunity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSerial_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuilding_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuilding_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevice_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(DevicesInfo entity, long rowId) {
        // After insert the entity carries its new row id, so later updates and deletes can find it
        // by key.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DevicesInfo entity) {
        // null for a null entity; a null pk means the entity was not yet inserted.
        return entity != null ? entity.getPk() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Marks entities as changeable after creation, as updateKeyAfterInsert requires.
        return true;
    }
}
