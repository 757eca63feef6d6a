/*
 * Sets up the local database for seven entity tables: createAllTables and dropAllTables run each
 * DAO's DDL, OpenHelper hooks table creation into SQLiteOpenHelper at schema version 1, and the
 * constructor registers every DAO class so newSession can build DaoSession objects from the
 * resulting config map.
 */
package com.obtario.xbullcommunity.dao.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 1): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Runs one CREATE per table; with ifNotExists false, an existing table makes execSQL throw and
     * the remaining creates do not run.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        CommunityInfoDao.createTable(db, ifNotExists);
        DevicesInfoDao.createTable(db, ifNotExists);
        UserKeyDao.createTable(db, ifNotExists);
        UserTypeDao.createTable(db, ifNotExists);
        CardsDao.createTable(db, ifNotExists);
        RomeMemberDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        CommunityInfoDao.dropTable(db, ifExists);
        DevicesInfoDao.dropTable(db, ifExists);
        UserKeyDao.dropTable(db, ifExists);
        UserTypeDao.dropTable(db, ifExists);
        CardsDao.dropTable(db, ifExists);
        RomeMemberDao.dropTable(db, ifExists);
    }

    /**
     * Passing SCHEMA_VERSION makes SQLiteOpenHelper call onCreate for a new database and onUpgrade
     * when the stored version is lower; onUpgrade is left to subclasses, which is why this class
     * is abstract.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS and then recreates, so every stored row is lost on any version
            // increase.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a config to daoConfigMap; DaoSession fetches each config by DAO
        // class and clones it, so leaving one out here makes session creation throw a
        // NullPointerException.
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(CommunityInfoDao.class);
        registerDaoClass(DevicesInfoDao.class);
        registerDaoClass(UserKeyDao.class);
        registerDaoClass(UserTypeDao.class);
        registerDaoClass(CardsDao.class);
        registerDaoClass(RomeMemberDao.class);
    }

    /**
     * Uses the session-wide identity scope, so loading the same key twice within one session
     * returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
