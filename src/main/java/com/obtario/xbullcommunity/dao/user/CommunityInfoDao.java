/*
 * Stores CommunityInfo objects in the COMMUNITY_INFO table via greenDAO. Writing goes through
 * bindValues into a prepared statement; reading goes through readKey and the two readEntity
 * methods, which pull columns by position from a cursor. Column order 0 to 7 is shared by
 * Properties, createTable, bindValues and the readers, so changing one without the others shifts
 * every field.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "COMMUNITY_INFO". */
public class CommunityInfoDao extends AbstractDao<CommunityInfo, Long> {

    public static final String TABLENAME = "COMMUNITY_INFO";

    /**
     * Property ordinals double as column positions; ID here is the String id field, distinct from
     * the _id key column.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Province_id = new Property(4, String.class, "province_id", false, "PROVINCE_ID");
        public final static Property City_id = new Property(5, String.class, "city_id", false, "CITY_ID");
        public final static Property District_id = new Property(6, String.class, "district_id", false, "DISTRICT_ID");
        public final static Property Admin_property_company_id = new Property(7, String.class, "admin_property_company_id", false, "ADMIN_PROPERTY_COMPANY_ID");
    }

    public CommunityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column 0 is _id INTEGER PRIMARY KEY, so an insert with no pk gets the next row id; all other
     * columns are TEXT without NOT NULL, so any of them may hold NULL.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMUNITY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"ID\" TEXT," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"PROVINCE_ID\" TEXT," + // 4: province_id
                "\"CITY_ID\" TEXT," + // 5: city_id
                "\"DISTRICT_ID\" TEXT," + // 6: district_id
                "\"ADMIN_PROPERTY_COMPANY_ID\" TEXT);"); // 7: admin_property_company_id
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMUNITY_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CommunityInfo entity) {
        // Resets every parameter first, since a skipped bind for a null field must leave NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // SQL parameters are 1-based, so field ordinal n binds at n+1; for example user_id,
        // ordinal 1, binds at index 2.
        if (pk != null) stmt.bindLong(1, pk);
        String user_id = entity.getUser_id();
        if (user_id != null) stmt.bindString(2, user_id);
        String id = entity.getId();
        if (id != null) stmt.bindString(3, id);
        String name = entity.getName();
        if (name != null) stmt.bindString(4, name);
        String province_id = entity.getProvince_id();
        if (province_id != null) stmt.bindString(5, province_id);
        String city_id = entity.getCity_id();
        if (city_id != null) stmt.bindString(6, city_id);
        String district_id = entity.getDistrict_id();
        if (district_id != null) stmt.bindString(7, district_id);
        String admin_property_company_id = entity.getAdmin_property_company_id();
        if (admin_property_company_id != null) stmt.bindString(8, admin_property_company_id);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommunityInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, column 3 becomes name; with offset 2, name is read from column 5. Each
        // NULL column yields a Java null.
        return new CommunityInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // province_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // district_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // admin_property_company_id
        );
    }

    @Override
    public void readEntity(Cursor cursor, CommunityInfo entity, int offset) {
        // Overwrites all eight fields of the passed entity, so an entity already held can be
        // refreshed without allocating a new one.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvince_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistrict_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdmin_property_company_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(CommunityInfo entity, long rowId) {
        // Stores the SQLite row id as pk and returns it as the key.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommunityInfo entity) {
        // Returns null for a null entity or for one that was never inserted.
        return entity != null ? entity.getPk() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Marks entities as mutable so pk can be set on them after insert.
        return true;
    }
}
