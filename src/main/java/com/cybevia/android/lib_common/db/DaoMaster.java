/*
 * Sets up the local greenDAO database: it declares the schema version, creates or drops the user
 * and record tables, registers their DAO classes and opens sessions over them. The configs
 * registered in the constructor are what DaoSession later clones, so a new entity needs both a
 * createTable/dropTable line and a registerDaoClass call here.
 */
package com.cybevia.android.lib_common.db;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the local database (greenDAO): its schema version and tables, and new sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; DevOpenHelper drops and recreates every table when the stored
     * version differs, so raising this number wipes the local rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, existing tables are left alone; DevOpenHelper's onCreate passes
     * false.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserBeanDao.createTable(db, ifNotExists);
        RecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserBeanDao.dropTable(db, ifExists);
        RecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase and then does the same setup
        // as the other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering fills daoConfigMap; DaoSession calls get on that map, so a DAO left out here
        // makes session creation throw a NullPointerException.
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(RecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses session-scoped identity, so within one session the same row id maps to the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, such as IdentityScopeType.None for no entity
        // caching.
        return new DaoSession(db, type, daoConfigMap);
    }
}
