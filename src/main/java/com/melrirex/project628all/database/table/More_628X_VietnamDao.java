/*
 * Maps More_628X_Vietnam entities to the SQLite table more_628x_vietnam through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and the binding, reading and key hooks
 * run during inserts, updates and loads. The 14 columns keep fixed ordinals: the statement
 * parameter is the ordinal plus one and the cursor column is the offset plus the ordinal, as
 * listed in Properties. The nullable "_id" key (programId) is assigned by SQLite when an entity is
 * inserted without one, and updateKeyAfterInsert copies it back.
 */
package com.melrirex.project628all.database.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class More_628X_VietnamDao extends AbstractDao<More_628X_Vietnam, Long> {
    /**
     * createTable and dropTable spell this name literally instead of using the constant, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "more_628x_vietnam";

    /**
     * Passes the config, which holds the table and column metadata, straight to the base class.
     */
    public More_628X_VietnamDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession, which the base class keeps alongside the config.
     */
    public More_628X_VietnamDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    /**
     * Creates the columns in ordinal order; only the key and the text columns may be NULL, and
     * each primitive field maps to a NOT NULL INTEGER column. ifNotExists makes repeated calls
     * harmless.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"more_628x_vietnam\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"STATUS\" TEXT," +
                "\"REMARKS\" TEXT," +
                "\"COMMAND\" TEXT," +
                "\"BLUETOOTH\" INTEGER NOT NULL ," +
                "\"INTENSITY\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"ICON\" TEXT," +
                "\"PROGRAM_TYPE_ID\" INTEGER NOT NULL ," +
                "\"PROGRAM_TYPE_NAME\" TEXT," +
                "\"IS_CLICK\" INTEGER NOT NULL ," +
                "\"IS_NEW_COMMAND\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table and every stored row; with ifExists false, a missing table makes SQLite
     * raise an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"more_628x_vietnam\"");
    }

    protected final void bindValues(DatabaseStatement stmt, More_628X_Vietnam entity) {
        // Resets every parameter to NULL, so the null fields skipped below are stored as NULL
        // instead of keeping values from an earlier use of the statement.
        stmt.clearBindings();
        // A null programId leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT id on
        // insert.
        Long programId = entity.getProgramId();
        if (programId != null) {
            stmt.bindLong(1, programId);
        }
        // Each parameter index is the ordinal plus one; for example, status (ordinal 3) binds to
        // 4.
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
        stmt.bindLong(11, entity.getProgramTypeId());
        String programTypeName = entity.getProgramTypeName();
        if (programTypeName != null) {
            stmt.bindString(12, programTypeName);
        }
        // SQLite has no boolean type, so isClick is stored as 1 or 0.
        stmt.bindLong(13, entity.getIsClick() ? 1 : 0);
        stmt.bindLong(14, entity.getIsNewCommand());
    }

    /**
     * Android SQLiteStatement variant of the binding above; both must use the same indexes.
     */
    protected final void bindValues(SQLiteStatement stmt, More_628X_Vietnam entity) {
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
        stmt.bindLong(11, entity.getProgramTypeId());
        String programTypeName = entity.getProgramTypeName();
        if (programTypeName != null) {
            stmt.bindString(12, programTypeName);
        }
        stmt.bindLong(13, entity.getIsClick() ? 1 : 0);
        stmt.bindLong(14, entity.getIsNewCommand());
    }

    /**
     * Reads the key from the first column of this entity's block, giving null when _id is NULL.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public More_628X_Vietnam readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals: column offset + n feeds constructor argument n, so with
        // offset 0, ICON is read from column 9. Text columns are checked with isNull, and
        // primitive columns are read directly.
        return new More_628X_Vietnam(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.getInt(offset + 6), cursor.getInt(offset + 7), cursor.getInt(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.getInt(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.getShort(offset + 12) != 0, cursor.getInt(offset + 13));
    }

    /**
     * Overwrites every field of an existing entity from the same cursor positions, including the
     * key.
     */
    public void readEntity(Cursor cursor, More_628X_Vietnam entity, int offset) {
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
        entity.setProgramTypeId(cursor.getInt(offset + 10));
        entity.setProgramTypeName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any non-zero stored value reads back as true.
        entity.setIsClick(cursor.getShort(offset + 12) != 0);
        entity.setIsNewCommand(cursor.getInt(offset + 13));
    }

    /**
     * Stores the row id SQLite assigned as the entity's key and returns it to the base class.
     */
    protected final Long updateKeyAfterInsert(More_628X_Vietnam entity, long rowId) {
        entity.setProgramId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity; otherwise programId, which may itself be null before the
     * first insert.
     */
    public Long getKey(More_628X_Vietnam entity) {
        if (entity != null) {
            return entity.getProgramId();
        }
        return null;
    }

    /**
     * Checks only programId and needs a non-null entity.
     */
    public boolean hasKey(More_628X_Vietnam entity) {
        return entity.getProgramId() != null;
    }

    /**
     * States that entity fields can be set in place, as updateKeyAfterInsert and the setter-based
     * readEntity do.
     */
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The constants are declared alphabetically, but the first argument is the ordinal that fixes
     * column order; Integer.TYPE and Boolean.TYPE are the primitive int and boolean classes.
     */
    public static class Properties {
        public static final Property Bluetooth = new Property(6, Integer.TYPE, "bluetooth", false, "BLUETOOTH");
        public static final Property Command = new Property(5, String.class, "command", false, "COMMAND");
        public static final Property Icon = new Property(9, String.class, "icon", false, "ICON");
        public static final Property Id = new Property(1, Integer.TYPE, "id", false, "ID");
        public static final Property Intensity = new Property(7, Integer.TYPE, "intensity", false, "INTENSITY");
        public static final Property IsClick = new Property(12, Boolean.TYPE, "isClick", false, "IS_CLICK");
        public static final Property IsNewCommand = new Property(13, Integer.TYPE, "isNewCommand", false, "IS_NEW_COMMAND");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * This is the only property flagged as primary key; it maps the nullable Long programId to
         * "_id".
         */
        public static final Property ProgramId = new Property(0, Long.class, "programId", true, "_id");
        public static final Property ProgramTypeId = new Property(10, Integer.TYPE, "programTypeId", false, "PROGRAM_TYPE_ID");
        public static final Property ProgramTypeName = new Property(11, String.class, "programTypeName", false, "PROGRAM_TYPE_NAME");
        public static final Property Remarks = new Property(4, String.class, "remarks", false, "REMARKS");
        public static final Property Status = new Property(3, String.class, "status", false, "STATUS");
        public static final Property Type = new Property(8, Integer.TYPE, "type", false, "TYPE");
    }
}
