/*
 * Maps Add_628R objects to rows of the SQLite table add_628r through greenDAO's AbstractDao, using
 * the same fifteen-column layout as Add_628DDao, keyed by the nullable Long programId in _id. The
 * Properties positions, the column list in createTable, the bind indices in both bindValues
 * overloads and the cursor positions in both readEntity methods must all follow one order, so a
 * schema change has to touch every one of them. The base class calls bindValues to write an entity
 * into a statement and readEntity to turn a cursor row back into an entity. It calls
 * updateKeyAfterInsert once an insert has produced a row id.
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
 * The key is a Long rather than a long, so an entity with no programId yet can be inserted and
 * receive one.
 */
public class Add_628RDao extends AbstractDao<Add_628R, Long> {

    /**
     * Has to stay equal to the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "add_628r";

    /**
     * Properties of entity Add_628R.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions run from 0 to 14 and give each column's place in a cursor row relative to the
         * offset. The matching bind index is one higher: Command, at position 5, is bound at index
         * 6. Only this property is flagged as the primary key.
         */
        public final static Property ProgramId = new Property(0, Long.class, "programId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Remarks = new Property(4, String.class, "remarks", false, "REMARKS");
        public final static Property Command = new Property(5, String.class, "command", false, "COMMAND");
        public final static Property Bluetooth = new Property(6, int.class, "bluetooth", false, "BLUETOOTH");
        public final static Property Intensity = new Property(7, int.class, "intensity", false, "INTENSITY");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Icon = new Property(9, String.class, "icon", false, "ICON");
        public final static Property ProgramTypeId = new Property(10, int.class, "programTypeId", false, "PROGRAM_TYPE_ID");
        public final static Property ProgramTypeName = new Property(11, String.class, "programTypeName", false, "PROGRAM_TYPE_NAME");
        public final static Property ProgramTypeIcon = new Property(12, String.class, "programTypeIcon", false, "PROGRAM_TYPE_ICON");
        /**
         * Although boolean in Java, this column holds INTEGER 0 or 1.
         */
        public final static Property IsSelect = new Property(13, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsNewCommand = new Property(14, int.class, "isNewCommand", false, "IS_NEW_COMMAND");
    }


    public Add_628RDao(DaoConfig config) {
        super(config);
    }

    /**
     * Like the single-argument constructor, but also passes the session to the base class.
     */
    public Add_628RDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation a no-op on an existing table rather than an error, so
        // calling it at every start is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fields held as String map to nullable TEXT. Fields held as int or boolean map to INTEGER
        // NOT NULL, which bindValues always fills.
        db.execSQL("CREATE TABLE " + constraint + "\"add_628r\" (" +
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
                "\"PROGRAM_TYPE_ID\" INTEGER NOT NULL ," + // 10: programTypeId
                "\"PROGRAM_TYPE_NAME\" TEXT," + // 11: programTypeName
                "\"PROGRAM_TYPE_ICON\" TEXT," + // 12: programTypeIcon
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 13: isSelect
                "\"IS_NEW_COMMAND\" INTEGER NOT NULL );"); // 14: isNewCommand
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table has not been created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"add_628r\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Add_628R entity) {
        // The statement is reused across entities, so clearing first sets every parameter to NULL.
        // A null field skipped below then stores NULL instead of whatever the previous entity had
        // bound there.
        stmt.clearBindings();

        Long programId = entity.getProgramId();
        if (programId != null) {
            // Leaving _id unbound for a null programId lets AUTOINCREMENT choose a fresh id, never
            // one freed by a deleted row.
            stmt.bindLong(1, programId);
        }
        // No null check is needed for primitive getters; they always supply a value for the NOT
        // NULL columns.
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

        String programTypeIcon = entity.getProgramTypeIcon();
        if (programTypeIcon != null) {
            stmt.bindString(13, programTypeIcon);
        }
        // Writes 1 for true and 0 for false; reading maps any nonzero value back to true.
        stmt.bindLong(14, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsNewCommand());
    }

    /**
     * Repeats the binding for a plain Android SQLiteStatement. Its indices must match the
     * DatabaseStatement overload exactly, or one of the two write paths would put values into the
     * wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Add_628R entity) {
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

        String programTypeIcon = entity.getProgramTypeIcon();
        if (programTypeIcon != null) {
            stmt.bindString(13, programTypeIcon);
        }
        stmt.bindLong(14, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsNewCommand());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the row, giving null when
        // it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Add_628R readEntity(Cursor cursor, int offset) {
        // Reads column offset + position for each field: at offset 0, status comes from column 3,
        // and at offset 15, as in a joined row, from column 18. The arguments follow the Add_628R
        // constructor's parameter order.
        Add_628R entity = new Add_628R(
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
            cursor.getInt(offset + 10), // programTypeId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // programTypeName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // programTypeIcon
            cursor.getShort(offset + 13) != 0, // isSelect
            cursor.getInt(offset + 14) // isNewCommand
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Add_628R entity, int offset) {
        // Refreshes an existing object rather than creating one; every field is overwritten, and a
        // NULL column sets a String field to null.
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
        entity.setProgramTypeIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsSelect(cursor.getShort(offset + 13) != 0);
        entity.setIsNewCommand(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Add_628R entity, long rowId) {
        // Copies the id SQLite assigned into programId, so the object now refers to its stored row
        // for later key-based operations; the same id is returned.
        entity.setProgramId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Add_628R entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getProgramId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Add_628R entity) {
        // Reads the entity without a null check, so callers must pass a non-null object. It is
        // false while programId is still unset, for example before the first insert.
        return entity.getProgramId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base class that entities of this type are updatable.
        return true;
    }
    
}
