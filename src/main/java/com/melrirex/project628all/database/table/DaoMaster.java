/*
 * Central entry point for the 24 generated tables. It creates or drops all of them and registers
 * each DAO class so that a configuration for it is built once per database. newSession then hands
 * out DaoSession objects that share that configuration map. The nested OpenHelper creates every
 * table when Android first creates the database file. DevOpenHelper handles any version change by
 * dropping and recreating all tables, which discards the stored rows.
 */
package com.melrirex.project628all.database.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and DatabaseOpenHelper; raising it makes Android call
     * onUpgrade on an existing database, and in DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one by one in this order; with ifNotExists false, the first table
        // that already exists makes its call throw, and the tables after it are not created.
        Add_628DDao.createTable(db, ifNotExists);
        Add_628RDao.createTable(db, ifNotExists);
        Add_628X_7598CDao.createTable(db, ifNotExists);
        Add_628X_8598Dao.createTable(db, ifNotExists);
        Add_628X_ForeignDao.createTable(db, ifNotExists);
        Add_628X_VietnamDao.createTable(db, ifNotExists);
        All_628DDao.createTable(db, ifNotExists);
        All_628RDao.createTable(db, ifNotExists);
        All_628X_7598CDao.createTable(db, ifNotExists);
        All_628X_8598Dao.createTable(db, ifNotExists);
        All_628X_ForeignDao.createTable(db, ifNotExists);
        All_628X_VietnamDao.createTable(db, ifNotExists);
        Home_628DDao.createTable(db, ifNotExists);
        Home_628RDao.createTable(db, ifNotExists);
        Home_628X_7598CDao.createTable(db, ifNotExists);
        Home_628X_8598Dao.createTable(db, ifNotExists);
        Home_628X_ForeignDao.createTable(db, ifNotExists);
        Home_628X_VietnamDao.createTable(db, ifNotExists);
        More_628DDao.createTable(db, ifNotExists);
        More_628RDao.createTable(db, ifNotExists);
        More_628X_7598CDao.createTable(db, ifNotExists);
        More_628X_8598Dao.createTable(db, ifNotExists);
        More_628X_ForeignDao.createTable(db, ifNotExists);
        More_628X_VietnamDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes, this also runs on a database that lacks
        // some of the tables.
        Add_628DDao.dropTable(db, ifExists);
        Add_628RDao.dropTable(db, ifExists);
        Add_628X_7598CDao.dropTable(db, ifExists);
        Add_628X_8598Dao.dropTable(db, ifExists);
        Add_628X_ForeignDao.dropTable(db, ifExists);
        Add_628X_VietnamDao.dropTable(db, ifExists);
        All_628DDao.dropTable(db, ifExists);
        All_628RDao.dropTable(db, ifExists);
        All_628X_7598CDao.dropTable(db, ifExists);
        All_628X_8598Dao.dropTable(db, ifExists);
        All_628X_ForeignDao.dropTable(db, ifExists);
        All_628X_VietnamDao.dropTable(db, ifExists);
        Home_628DDao.dropTable(db, ifExists);
        Home_628RDao.dropTable(db, ifExists);
        Home_628X_7598CDao.dropTable(db, ifExists);
        Home_628X_8598Dao.dropTable(db, ifExists);
        Home_628X_ForeignDao.dropTable(db, ifExists);
        Home_628X_VietnamDao.dropTable(db, ifExists);
        More_628DDao.dropTable(db, ifExists);
        More_628RDao.dropTable(db, ifExists);
        More_628X_7598CDao.dropTable(db, ifExists);
        More_628X_8598Dao.dropTable(db, ifExists);
        More_628X_ForeignDao.dropTable(db, ifExists);
        More_628X_VietnamDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase and delegates to the Database
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass builds a DaoConfig for that DAO and stores it in daoConfigMap
        // under the DAO class; DaoSession looks configs up by that class, so a DAO left out here
        // gets a null lookup there.
        super(db, SCHEMA_VERSION);
        registerDaoClass(Add_628DDao.class);
        registerDaoClass(Add_628RDao.class);
        registerDaoClass(Add_628X_7598CDao.class);
        registerDaoClass(Add_628X_8598Dao.class);
        registerDaoClass(Add_628X_ForeignDao.class);
        registerDaoClass(Add_628X_VietnamDao.class);
        registerDaoClass(All_628DDao.class);
        registerDaoClass(All_628RDao.class);
        registerDaoClass(All_628X_7598CDao.class);
        registerDaoClass(All_628X_8598Dao.class);
        registerDaoClass(All_628X_ForeignDao.class);
        registerDaoClass(All_628X_VietnamDao.class);
        registerDaoClass(Home_628DDao.class);
        registerDaoClass(Home_628RDao.class);
        registerDaoClass(Home_628X_7598CDao.class);
        registerDaoClass(Home_628X_8598Dao.class);
        registerDaoClass(Home_628X_ForeignDao.class);
        registerDaoClass(Home_628X_VietnamDao.class);
        registerDaoClass(More_628DDao.class);
        registerDaoClass(More_628RDao.class);
        registerDaoClass(More_628X_7598CDao.class);
        registerDaoClass(More_628X_8598Dao.class);
        registerDaoClass(More_628X_ForeignDao.class);
        registerDaoClass(More_628X_VietnamDao.class);
    }

    public DaoSession newSession() {
        // Uses IdentityScopeType.Session, so within one session loading the same row twice returns
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope; for example, IdentityScopeType.None keeps no cache, so
        // every load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Opens or creates the database file with the given name at SCHEMA_VERSION.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a newly created database, which has none
            // of these tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true and then runs onCreate, so the result matches a fresh
            // install and every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
