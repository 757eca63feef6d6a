/*
 * Maps Cards objects to the CARDS SQLite table through greenDAO's AbstractDao. The Properties
 * ordinals, the column list in createTable, the parameter indexes in bindValues and the cursor
 * offsets in both readEntity methods all follow the same nine-column order, so a column change has
 * to be made in all of them together. DaoMaster calls createTable and dropTable, and DaoSession
 * builds the instance with its own config.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "CARDS". */
public class CardsDao extends AbstractDao<Cards, Long> {

    public static final String TABLENAME = "CARDS";

    /**
     * Query handles for each column: ordinal, Java type, property name, primary-key flag and
     * column name. Only Pk is flagged as the key, mapped to _id.
     */
    public static class Properties {
        public final static Property Pk = new Property(0, Long.class, "pk", true, "_id");
        public final static Property Card_room_user_id = new Property(1, String.class, "card_room_user_id", false, "CARD_ROOM_USER_ID");
        public final static Property Card_id = new Property(2, String.class, "card_id", false, "CARD_ID");
        public final static Property Room_id = new Property(3, String.class, "room_id", false, "ROOM_ID");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Serial_number = new Property(6, String.class, "serial_number", false, "SERIAL_NUMBER");
        public final static Property Time_last_report_lost = new Property(7, String.class, "time_last_report_lost", false, "TIME_LAST_REPORT_LOST");
        public final static Property Days_remove_lost = new Property(8, String.class, "days_remove_lost", false, "DAYS_REMOVE_LOST");
    }

    public CardsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing on
     * an existing table; with false, SQLite rejects a second create and execSQL throws. _id is
     * INTEGER PRIMARY KEY, so SQLite fills it with the row id when it is inserted as null.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pk
                "\"CARD_ROOM_USER_ID\" TEXT," + // 1: card_room_user_id
                "\"CARD_ID\" TEXT," + // 2: card_id
                "\"ROOM_ID\" TEXT," + // 3: room_id
                "\"STATUS\" TEXT," + // 4: status
                "\"NAME\" TEXT," + // 5: name
                "\"SERIAL_NUMBER\" TEXT," + // 6: serial_number
                "\"TIME_LAST_REPORT_LOST\" TEXT," + // 7: time_last_report_lost
                "\"DAYS_REMOVE_LOST\" TEXT);"); // 8: days_remove_lost
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARDS\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Cards entity) {
        // Clears values left on a reused statement; without this a null field would keep the value
        // bound for a previous entity instead of going in as NULL.
        stmt.clearBindings();
        Long pk = entity.getPk();
        // Bind indexes are ordinal plus one because SQL parameters start at 1; a null pk stays
        // unbound, so the insert gets NULL and SQLite assigns a new row id.
        if (pk != null) stmt.bindLong(1, pk);
        String card_room_user_id = entity.getCard_room_user_id();
        if (card_room_user_id != null) stmt.bindString(2, card_room_user_id);
        String card_id = entity.getCard_id();
        if (card_id != null) stmt.bindString(3, card_id);
        String room_id = entity.getRoom_id();
        if (room_id != null) stmt.bindString(4, room_id);
        String status = entity.getStatus();
        if (status != null) stmt.bindString(5, status);
        String name = entity.getName();
        if (name != null) stmt.bindString(6, name);
        String serial_number = entity.getSerial_number();
        if (serial_number != null) stmt.bindString(7, serial_number);
        String time_last_report_lost = entity.getTime_last_report_lost();
        if (time_last_report_lost != null) stmt.bindString(8, time_last_report_lost);
        String days_remove_lost = entity.getDays_remove_lost();
        if (days_remove_lost != null) stmt.bindString(9, days_remove_lost);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this table's columns start in the cursor row; with offset 5 the key is
        // read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Cards readEntity(Cursor cursor, int offset) {
        // Every column is null-checked first so a NULL in the database becomes a Java null rather
        // than whatever getLong or getString return for NULL.
        return new Cards( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pk
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // card_room_user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // card_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // room_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // serial_number
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time_last_report_lost
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // days_remove_lost
        );
    }

    @Override
    public void readEntity(Cursor cursor, Cards entity, int offset) {
        // Refills an existing entity in place from the same column positions, replacing every
        // field including pk.
        entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCard_room_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCard_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoom_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSerial_number(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime_last_report_lost(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDays_remove_lost(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(Cards entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an entity inserted with a null pk
        // comes back carrying its key; the first row in an empty table gets rowId 1 and so pk 1.
        entity.setPk(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Cards entity) {
        return entity != null ? entity.getPk() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells greenDAO that entity objects may be changed after creation, which
        // updateKeyAfterInsert and the in-place readEntity both need.
        return true;
    }
}
