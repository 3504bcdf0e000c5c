/*
 * Persists Home_628X_Foreign objects in the home_628x_foreign SQLite table via greenDAO, using the
 * Long programId in column "_id" as the key. Writes go through bindValues, which fills insert or
 * update parameters from the getters. Reads go through readKey and the two readEntity forms, which
 * pull values from a cursor starting at a given column offset. The static createTable and
 * dropTable set up and remove the schema. Every method relies on one column order, ordinal 0 to
 * 10, shared with Properties and the CREATE TABLE text, so schema edits must be mirrored in each
 * of them and in the entity's all-fields constructor.
 */
package com.melrirex.project628all.database.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "home_628x_foreign".
*/
public class Home_628X_ForeignDao extends AbstractDao<Home_628X_Foreign, Long> {

    public static final String TABLENAME = "home_628x_foreign";

    /**
     * Properties of entity Home_628X_Foreign.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ProgramId = new Property(0, Long.class, "programId", true, "_id");
        /**
         * Ordinals give each property's position; this one is column offset plus 1 in cursors and
         * parameter 2 in bindValues.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Remarks = new Property(4, String.class, "remarks", false, "REMARKS");
        public final static Property Command = new Property(5, String.class, "command", false, "COMMAND");
        public final static Property Bluetooth = new Property(6, int.class, "bluetooth", false, "BLUETOOTH");
        public final static Property Intensity = new Property(7, int.class, "intensity", false, "INTENSITY");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Icon = new Property(9, String.class, "icon", false, "ICON");
        /**
         * isNewCommand is ordinal 10, the last column, so it is parameter 11 and cursor offset
         * plus 10.
         */
        public final static Property IsNewCommand = new Property(10, int.class, "isNewCommand", false, "IS_NEW_COMMAND");
    }


    public Home_628X_ForeignDao(DaoConfig config) {
        super(config);
    }

    public Home_628X_ForeignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run against a database that already has the table; with false, a
        // second creation fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Binding NULL to the AUTOINCREMENT "_id" column makes SQLite generate a key that never
        // repeats one from a deleted row; the int fields get NOT NULL so that reads can skip null
        // checks.
        db.execSQL("CREATE TABLE " + constraint + "\"home_628x_foreign\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: programId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"STATUS\" TEXT," + // 3: status
                "\"REMARKS\" TEXT," + // 4: remarks
                "\"COMMAND\" TEXT," + // 5: command
                "\"BLUETOOTH\" INTEGER NOT NULL ," + // 6: bluetooth
                "\"INTENSITY\" INTEGER NOT NULL ," + // 7: intensity
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"ICON\" TEXT," + // 9: icon
                "\"IS_NEW_COMMAND\" INTEGER NOT NULL );"); // 10: isNewCommand
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"home_628x_foreign\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_628X_Foreign entity) {
        // Null strings and a null key are not bound below, so without this clear a reused
        // statement would keep the previous entity's values in those slots.
        stmt.clearBindings();

        Long programId = entity.getProgramId();
        // Leaving parameter 1 NULL on insert lets SQLite generate the key; for example, a new
        // object with programId null gets the next _id, which updateKeyAfterInsert then stores.
        if (programId != null) {
            stmt.bindLong(1, programId);
        }
        // int getters cannot yield null, so these parameters are bound unconditionally.
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }

        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(6, command);
        }
        stmt.bindLong(7, entity.getBluetooth());
        stmt.bindLong(8, entity.getIntensity());
        stmt.bindLong(9, entity.getType());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(10, icon);
        }
        stmt.bindLong(11, entity.getIsNewCommand());
    }

    /**
     * Mirrors the DatabaseStatement version for Android's SQLiteStatement; any change to indexes
     * or null handling must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_628X_Foreign entity) {
        stmt.clearBindings();

        Long programId = entity.getProgramId();
        if (programId != null) {
            stmt.bindLong(1, programId);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }

        String command = entity.getCommand();
        if (command != null) {
            stmt.bindString(6, command);
        }
        stmt.bindLong(7, entity.getBluetooth());
        stmt.bindLong(8, entity.getIntensity());
        stmt.bindLong(9, entity.getType());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(10, icon);
        }
        stmt.bindLong(11, entity.getIsNewCommand());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the first of this entity's columns; a NULL there yields null,
        // not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Home_628X_Foreign readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, matching the Home_628X_Foreign constructor; only
        // the key and the TEXT columns are checked with isNull, since the rest are NOT NULL.
        Home_628X_Foreign entity = new Home_628X_Foreign( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // programId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remarks
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // command
            cursor.getInt(offset + 6), // bluetooth
            cursor.getInt(offset + 7), // intensity
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // icon
            cursor.getInt(offset + 10) // isNewCommand
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Home_628X_Foreign entity, int offset) {
        // Refreshes an existing object rather than allocating one, replacing all 11 fields
        // including programId.
        entity.setProgramId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommand(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBluetooth(cursor.getInt(offset + 6));
        entity.setIntensity(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsNewCommand(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Home_628X_Foreign entity, long rowId) {
        // Stores the row id from the insert as the key and returns it; after an insert that
        // produces row id 12, getProgramId returns 12.
        entity.setProgramId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Home_628X_Foreign entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getProgramId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Home_628X_Foreign entity) {
        // Dereferences the entity, so the argument must not be null; returns true only once
        // programId has been set or assigned.
        return entity.getProgramId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write generated keys back into inserted objects, because
        // those objects can be changed.
        return true;
    }

}
