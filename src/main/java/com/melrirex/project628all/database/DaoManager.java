/*
 * Stores and reads program records in four groups of greenDAO tables named All, Home, More and
 * Add, with six tables in each group, all inside one SQLite file. Callers get the single
 * DaoManager through getInstance. Each table operation takes a lowercase table name, returns early
 * when that name is empty, and switches on it to a private helper bound to one generated DAO.
 * Writes run inside DaoSession.runInTx, so one call commits or rolls back as a whole, and every
 * helper copies fields by hand between ProgramListBean and the table entity. Reads load the whole
 * table with loadAll and filter in Java by isNewCommand, Bluetooth and type, name, id or selection
 * flag. The DaoMaster and DaoSession are created lazily on first use and then shared by every
 * call.
 */
package com.melrirex.project628all.database;

import android.content.Context;
import android.text.TextUtils;

import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.database.table.Add_628D;
import com.melrirex.project628all.database.table.Add_628DDao;
import com.melrirex.project628all.database.table.Add_628R;
import com.melrirex.project628all.database.table.Add_628RDao;
import com.melrirex.project628all.database.table.Add_628X_7598C;
import com.melrirex.project628all.database.table.Add_628X_7598CDao;
import com.melrirex.project628all.database.table.Add_628X_8598;
import com.melrirex.project628all.database.table.Add_628X_8598Dao;
import com.melrirex.project628all.database.table.Add_628X_Foreign;
import com.melrirex.project628all.database.table.Add_628X_ForeignDao;
import com.melrirex.project628all.database.table.Add_628X_Vietnam;
import com.melrirex.project628all.database.table.Add_628X_VietnamDao;
import com.melrirex.project628all.database.table.All_628D;
import com.melrirex.project628all.database.table.All_628DDao;
import com.melrirex.project628all.database.table.All_628R;
import com.melrirex.project628all.database.table.All_628RDao;
import com.melrirex.project628all.database.table.All_628X_7598C;
import com.melrirex.project628all.database.table.All_628X_7598CDao;
import com.melrirex.project628all.database.table.All_628X_8598;
import com.melrirex.project628all.database.table.All_628X_8598Dao;
import com.melrirex.project628all.database.table.All_628X_Foreign;
import com.melrirex.project628all.database.table.All_628X_ForeignDao;
import com.melrirex.project628all.database.table.All_628X_Vietnam;
import com.melrirex.project628all.database.table.All_628X_VietnamDao;
import com.melrirex.project628all.database.table.DaoMaster;
import com.melrirex.project628all.database.table.DaoSession;
import com.melrirex.project628all.database.table.Home_628D;
import com.melrirex.project628all.database.table.Home_628DDao;
import com.melrirex.project628all.database.table.Home_628R;
import com.melrirex.project628all.database.table.Home_628RDao;
import com.melrirex.project628all.database.table.Home_628X_7598C;
import com.melrirex.project628all.database.table.Home_628X_7598CDao;
import com.melrirex.project628all.database.table.Home_628X_8598;
import com.melrirex.project628all.database.table.Home_628X_8598Dao;
import com.melrirex.project628all.database.table.Home_628X_Foreign;
import com.melrirex.project628all.database.table.Home_628X_ForeignDao;
import com.melrirex.project628all.database.table.Home_628X_Vietnam;
import com.melrirex.project628all.database.table.Home_628X_VietnamDao;
import com.melrirex.project628all.database.table.More_628D;
import com.melrirex.project628all.database.table.More_628DDao;
import com.melrirex.project628all.database.table.More_628R;
import com.melrirex.project628all.database.table.More_628RDao;
import com.melrirex.project628all.database.table.More_628X_7598C;
import com.melrirex.project628all.database.table.More_628X_7598CDao;
import com.melrirex.project628all.database.table.More_628X_8598;
import com.melrirex.project628all.database.table.More_628X_8598Dao;
import com.melrirex.project628all.database.table.More_628X_Foreign;
import com.melrirex.project628all.database.table.More_628X_ForeignDao;
import com.melrirex.project628all.database.table.More_628X_Vietnam;
import com.melrirex.project628all.database.table.More_628X_VietnamDao;
import com.melrirex.project628all.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The table operations fall into four blocks that share one pattern: All has insert, query, query
 * by Bluetooth and type, and update by name; Home has insert, delete by id and query; More has
 * insert and query; Add has insert, clear selection, select by id and query. Each public method
 * maps the lowercase table name to one of six helpers, and each helper is bound to one generated
 * DAO. Adding a table therefore means a new case in every switch of its block plus a matching
 * helper for each operation.
 */
public class DaoManager {
    /**
     * Used as the log tag for every LogUtil call below, so all of this class's output can be
     * filtered under the simple class name.
     */
    private static final String TAG = DaoManager.class.getSimpleName();

    //数据库名称
    public static final String DB_NAME = "ProjectSixTwoEight.db";
    //上下文
    private Context mContext;

    //单例实例，通过getInstance()方法获取
    private static DaoManager daoManager;
    //创建主要的DaoMaster
    private DaoMaster mDaoMaster;
    //创建Session
    private DaoSession mDaoSession;

    //私有化的构造函数，懒汉式单例模式
    private DaoManager(Context context) {
        // The context passed to the very first getInstance call is kept here and used later by
        // getDaoMaster to open the database file. The constructor itself touches no disk; opening
        // waits until the first table operation.
        this.mContext = context;
        // 配置输出sql语句和参数到logcat
        QueryBuilder.LOG_SQL = true;
        // LOG_SQL and LOG_VALUES are static flags on greenDAO's QueryBuilder. Once set here they
        // stay on for the whole process and apply to every QueryBuilder that is built, not only to
        // queries made through this class.
        QueryBuilder.LOG_VALUES = true;
    }

    //双重锁定的单例模式
    public static DaoManager getInstance(Context context) {
        // The first null check runs without a lock, so once the instance exists every later call
        // returns it without synchronizing.
        if (daoManager == null) {
            synchronized (DaoManager.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from building two managers: the one that enters second sees the instance
                // the first one created. On every later call the context argument is ignored,
                // because the existing instance keeps the context it was built with.
                if (daoManager == null) {
                    daoManager = new DaoManager(context);
                }
            }
        }
        // The same instance is returned for the life of the process, so every caller shares one
        // DaoMaster, one DaoSession and one open database.
        return daoManager;
    }

    //获取DaoMaster（可写数据库）
    public DaoMaster getDaoMaster() {
        // The master is built once, on the first call, whether that comes directly or through
        // getDaoSession. After that the cached instance is returned and the open database stays in
        // use.
        if (mDaoMaster == null) {
            // DevOpenHelper is greenDAO's development helper. When the schema version rises it
            // drops all generated tables and creates them again, so rows stored under the old
            // schema do not survive an upgrade. DB_NAME fixes the file that the helper creates or
            // opens.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
            // getWritableDatabase creates the file when it is missing and runs any create or
            // upgrade step. On the first call that disk work happens on whichever thread triggered
            // it, and the resulting DaoMaster wraps that single writable handle.
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    //获取数据库对象
    public DaoSession getDaoSession() {
        // A single session is cached. Every DAO in the helpers comes from it, so each runInTx in
        // the public methods covers all DAO calls that its lambda makes, and entities loaded
        // through the session share its identity scope.
        if (mDaoSession == null) {
            // newSession is reached through getDaoMaster, so asking for a session also opens the
            // database if that has not happened yet.
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }

    /**
     * 【ALL】添加节目
     *
     * @param tableName 表名
     * @param list      新增的数据集合
     */
    public boolean insertAllProgram(String tableName, List<ProgramListBean> list) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the switch below,
        // where a null string would throw. The method reports false without touching the database.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "insertAllProgram --- tableName = " + tableName);
        // runInTx begins a transaction, runs the lambda, marks it successful and ends it. Any
        // exception thrown inside, for example the NullPointerException from iterating a null
        // list, rolls back every row written so far and lands in the catch below.
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // Matching is exact and case-sensitive: "all_628r" selects the All_628R helper,
                // while "All_628R" falls through to default. The default case writes nothing, yet
                // the method still returns true.
                switch (tableName) {
                    case "all_628x_7598c":
                        insert_All_628X_7598C(list);
                        break;
                    case "all_628x_8598":
                        insert_All_628X_8598(list);
                        break;
                    case "all_628x_foreign":
                        insert_All_628X_Foreign(list);
                        break;
                    case "all_628x_vietnam":
                        insert_All_628X_Vietnam(list);
                        break;
                    case "all_628r":
                        insert_All_628R(list);
                        break;
                    case "all_628d":
                        insert_All_628D(list);
                        break;
                    default:
                        break;
                }
            });
            // true only means that no exception escaped. A table name that matches no case, or an
            // empty list, also returns true with nothing written.
            return true;
        } catch (Exception e) {
            // On failure the stack trace and message go to the log and the caller gets false.
            // Because the transaction was rolled back, none of the list's rows remain.
            e.printStackTrace();
            LogUtil.i(TAG, "insertAllProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【ALL】查询节目
     *
     * @param tableName    表名
     * @param isNewCommand 新老模式
     */
    public List<ProgramListBean> queryAllProgram(String tableName, int isNewCommand) {
        // An empty or null name returns null, whereas an unknown but non-empty name returns an
        // empty list, so callers have to handle both results.
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        LogUtil.i(TAG, "queryAllProgram --- tableName = " + tableName);
        LogUtil.i(TAG, "queryAllProgram --- isNewCommand = " + isNewCommand);
        // This empty list is returned unchanged when no case matches. For example "all_628q"
        // yields an empty list rather than null.
        List<ProgramListBean> list = new ArrayList<>();

        // Reads are not wrapped in runInTx. Each helper performs a single loadAll and filters the
        // rows in memory.
        switch (tableName) {
            case "all_628x_7598c":
                list = query_All_628X_7598C(isNewCommand);
                break;
            case "all_628x_8598":
                list = query_All_628X_8598(isNewCommand);
                break;
            case "all_628x_foreign":
                list = query_All_628X_Foreign(isNewCommand);
                break;
            case "all_628x_vietnam":
                list = query_All_628X_Vietnam(isNewCommand);
                break;
            case "all_628r":
                list = query_All_628R(isNewCommand);
                break;
            case "all_628d":
                list = query_All_628D(isNewCommand);
                break;
            default:
                break;
        }
        // For a known table the list comes from the helper, which never returns null; it may be
        // empty when no row carries the requested isNewCommand value.
        return list;
    }

    /**
     * 【ALL】bt和模式查询节目
     *
     * @param tableName    表名
     * @param bt           bt
     * @param mode         模式
     * @param isNewCommand 新老模式
     */
    public ProgramListBean queryAllProgramByBluetoothAndType(String tableName, int bt, int mode, int isNewCommand) {
        // As in the other queries, an empty or null name gives null before any logging or database
        // access happens.
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        LogUtil.i(TAG, "queryAllProgramByBluetoothAndType --- tableName = " + tableName);
        LogUtil.i(TAG, "queryAllProgramByBluetoothAndType --- bluetooth = " + bt);
        LogUtil.i(TAG, "queryAllProgramByBluetoothAndType --- type = " + mode);
        LogUtil.i(TAG, "queryAllProgramByBluetoothAndType --- isNewCommand = " + isNewCommand);
        // This fresh bean is what callers receive when the name matches no case. A known table
        // with no matching row gives null instead, because its helper returns null. For example
        // "all_628q" returns an empty bean, while "all_628r" with no match returns null.
        ProgramListBean program = new ProgramListBean();

        // Each case hands bt, mode and isNewCommand to a helper that scans the whole table and
        // returns the first row matching all three.
        switch (tableName) {
            case "all_628x_7598c":
                program = query_All_628X_7598C_ByBluetoothAndType(bt, mode, isNewCommand);
                break;
            case "all_628x_8598":
                program = query_All_628X_8598_ByBluetoothAndType(bt, mode, isNewCommand);
                break;
            case "all_628x_foreign":
                program = query_All_628X_Foreign_ByBluetoothAndType(bt, mode, isNewCommand);
                break;
            case "all_628x_vietnam":
                program = query_All_628X_Vietnam_ByBluetoothAndType(bt, mode, isNewCommand);
                break;
            case "all_628r":
                program = query_All_628R_ByBluetoothAndType(bt, mode, isNewCommand);
                break;
            case "all_628d":
                program = query_All_628D_ByBluetoothAndType(bt, mode, isNewCommand);
                break;
            default:
                break;
        }

        // The result is either the placeholder bean from above, a bean copied from the first
        // matching row, or null from a helper that found no match.
        return program;
    }

    /**
     * 按节目名称修改节目
     *
     * @param tableName   表名
     * @param programName 节目名称
     * @param program     新的ProgramListBean
     */
    public boolean updateAllProgramByProgramName(String tableName, String programName, ProgramListBean program) {
        // Guard shared with the other write methods: no name means no transaction and a false
        // result.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "updateAllProgramByProgramName --- tableName = " + tableName);
        LogUtil.i(TAG, "updateAllProgramByProgramName --- programName = " + programName);
        // The lookup and the write run in one transaction, so a failure partway through leaves the
        // row unchanged.
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // Unknown names fall to default and nothing is updated; the method still returns
                // true.
                switch (tableName) {
                    case "all_628x_7598c":
                        // Only the first row whose name equals programName is changed. Any later
                        // rows with the same name keep their old values.
                        update_All_628X_7598C_ByProgramName(programName, program);
                        break;
                    case "all_628x_8598":
                        update_All_628X_8598_ByProgramName(programName, program);
                        break;
                    case "all_628x_foreign":
                        update_All_628X_Foreign_ByProgramName(programName, program);
                        break;
                    case "all_628x_vietnam":
                        update_All_628X_Vietnam_ByProgramName(programName, program);
                        break;
                    case "all_628r":
                        update_All_628R_ByProgramName(programName, program);
                        break;
                    case "all_628d":
                        update_All_628D_ByProgramName(programName, program);
                        break;
                    default:
                        break;
                }
            });
            // true is returned even when no row had that name, because the helpers only log the
            // miss and raise nothing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertAllProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    //ALL_628X_7598C
    private void insert_All_628X_7598C(List<ProgramListBean> list) {
        // Entities are built for the whole list before any write. An exception while copying
        // therefore happens before the first insert, though the caller's transaction would roll
        // back any partial writes anyway.
        List<All_628X_7598C> all628X7598CList = new ArrayList<>();
        // An empty list writes nothing and still succeeds; a null list throws here and the public
        // method returns false.
        for (ProgramListBean program : list) {
            All_628X_7598C all_628X_7598C = new All_628X_7598C();
            // Only these eleven fields are copied. Other ProgramListBean fields, such as the
            // program type or selection flags used by the More and Add tables, are not written by
            // this method.
            all_628X_7598C.setProgramId(program.getProgramId());
            all_628X_7598C.setId(program.getId());
            all_628X_7598C.setName(program.getName());
            all_628X_7598C.setStatus(program.getStatus());
            all_628X_7598C.setRemarks(program.getRemarks());
            all_628X_7598C.setCommand(program.getCommand());
            all_628X_7598C.setBluetooth(program.getBluetooth());
            all_628X_7598C.setIntensity(program.getIntensity());
            all_628X_7598C.setType(program.getType());
            all_628X_7598C.setIcon(program.getIcon());
            all_628X_7598C.setIsNewCommand(program.getIsNewCommand());
            all628X7598CList.add(all_628X_7598C);
        }
        // insertOrReplace writes each entity with SQLite's INSERT OR REPLACE, so a row whose
        // primary key already exists is overwritten instead of causing a conflict. If two beans in
        // the list share a key, the row ends up holding the values of the later one.
        for (All_628X_7598C all_628x_7598C : all628X7598CList) {
            LogUtil.i(TAG, "insert_All_628X_7598C --- all_628X_7598C = " + all_628x_7598C);
            // The DAO is fetched from the shared session on every iteration. Each call returns the
            // same DAO instance, so the loop cost lies in the inserts themselves.
            getDaoSession().getAll_628X_7598CDao().insertOrReplace(all_628x_7598C);
        }
    }

    //ALL_628X_8598
    private void insert_All_628X_8598(List<ProgramListBean> list) {
        // The field mapping matches the other All insert helpers; only the entity class and
        // getAll_628X_8598Dao differ. Rows are written in list order.
        List<All_628X_8598> all628X8598List = new ArrayList<>();
        for (ProgramListBean program : list) {
            All_628X_8598 all_628X_8598 = new All_628X_8598();
            all_628X_8598.setProgramId(program.getProgramId());
            all_628X_8598.setId(program.getId());
            all_628X_8598.setName(program.getName());
            all_628X_8598.setStatus(program.getStatus());
            all_628X_8598.setRemarks(program.getRemarks());
            all_628X_8598.setCommand(program.getCommand());
            all_628X_8598.setBluetooth(program.getBluetooth());
            all_628X_8598.setIntensity(program.getIntensity());
            all_628X_8598.setType(program.getType());
            all_628X_8598.setIcon(program.getIcon());
            all_628X_8598.setIsNewCommand(program.getIsNewCommand());
            all628X8598List.add(all_628X_8598);
        }
        // Replacement by primary key makes inserting the same list twice leave one row per key,
        // not duplicates.
        for (All_628X_8598 all_628x_8598 : all628X8598List) {
            LogUtil.i(TAG, "insert_All_628X_8598 --- all_628X_8598 = " + all_628x_8598);
            getDaoSession().getAll_628X_8598Dao().insertOrReplace(all_628x_8598);
        }
    }

    //ALL_628X_Foreign
    private void insert_All_628X_Foreign(List<ProgramListBean> list) {
        // Same eleven-field copy as the other All tables. It is reached only through the exact
        // name "all_628x_foreign".
        List<All_628X_Foreign> all628XForeignList = new ArrayList<>();
        for (ProgramListBean program : list) {
            All_628X_Foreign all_628X_foreign = new All_628X_Foreign();
            all_628X_foreign.setProgramId(program.getProgramId());
            all_628X_foreign.setId(program.getId());
            all_628X_foreign.setName(program.getName());
            all_628X_foreign.setStatus(program.getStatus());
            all_628X_foreign.setRemarks(program.getRemarks());
            all_628X_foreign.setCommand(program.getCommand());
            all_628X_foreign.setBluetooth(program.getBluetooth());
            all_628X_foreign.setIntensity(program.getIntensity());
            all_628X_foreign.setType(program.getType());
            all_628X_foreign.setIcon(program.getIcon());
            all_628X_foreign.setIsNewCommand(program.getIsNewCommand());
            all628XForeignList.add(all_628X_foreign);
        }
        // Rows go into the Foreign table one by one inside the caller's transaction, so a failure
        // on any row undoes the earlier ones.
        for (All_628X_Foreign all_628x_foreign : all628XForeignList) {
            LogUtil.i(TAG, "insert_All_628X_Foreign --- all_628X_foreign = " + all_628x_foreign);
            getDaoSession().getAll_628X_ForeignDao().insertOrReplace(all_628x_foreign);
        }
    }

    //ALL_628X_Vietnam
    private void insert_All_628X_Vietnam(List<ProgramListBean> list) {
        // It is selected by "all_628x_vietnam"; beans are mapped to All_628X_Vietnam entities with
        // the same eleven fields.
        List<All_628X_Vietnam> all628XVietnamList = new ArrayList<>();
        for (ProgramListBean program : list) {
            All_628X_Vietnam all_628X_vietnam = new All_628X_Vietnam();
            all_628X_vietnam.setProgramId(program.getProgramId());
            all_628X_vietnam.setId(program.getId());
            all_628X_vietnam.setName(program.getName());
            all_628X_vietnam.setStatus(program.getStatus());
            all_628X_vietnam.setRemarks(program.getRemarks());
            all_628X_vietnam.setCommand(program.getCommand());
            all_628X_vietnam.setBluetooth(program.getBluetooth());
            all_628X_vietnam.setIntensity(program.getIntensity());
            all_628X_vietnam.setType(program.getType());
            all_628X_vietnam.setIcon(program.getIcon());
            all_628X_vietnam.setIsNewCommand(program.getIsNewCommand());
            all628XVietnamList.add(all_628X_vietnam);
        }
        // The log line comes before each write, so after a failure the last logged entity is the
        // one that was being inserted.
        for (All_628X_Vietnam all_628x_vietnam : all628XVietnamList) {
            LogUtil.i(TAG, "insert_All_628X_Vietnam --- all_628X_vietnam = " + all_628x_vietnam);
            getDaoSession().getAll_628X_VietnamDao().insertOrReplace(all_628x_vietnam);
        }
    }

    //ALL_628R
    private void insert_All_628R(List<ProgramListBean> list) {
        // It is selected by "all_628r". The 628R table receives the same field set as the 628X
        // tables.
        List<All_628R> all628RList = new ArrayList<>();
        for (ProgramListBean program : list) {
            All_628R all_628R = new All_628R();
            all_628R.setProgramId(program.getProgramId());
            all_628R.setId(program.getId());
            all_628R.setName(program.getName());
            all_628R.setStatus(program.getStatus());
            all_628R.setRemarks(program.getRemarks());
            all_628R.setCommand(program.getCommand());
            all_628R.setBluetooth(program.getBluetooth());
            all_628R.setIntensity(program.getIntensity());
            all_628R.setType(program.getType());
            all_628R.setIcon(program.getIcon());
            all_628R.setIsNewCommand(program.getIsNewCommand());
            all628RList.add(all_628R);
        }
        // Overwrites existing rows that share a primary key with an incoming bean and adds the
        // rest.
        for (All_628R all_628r : all628RList) {
            LogUtil.i(TAG, "insert_All_628R --- all_628R = " + all_628r);
            getDaoSession().getAll_628RDao().insertOrReplace(all_628r);
        }
    }

    //ALL_628D
    private void insert_All_628D(List<ProgramListBean> list) {
        // It is selected by "all_628d" and is the last of the six All insert helpers; the field
        // order matches the others, so a new column must be added to all six.
        List<All_628D> all628DList = new ArrayList<>();
        for (ProgramListBean program : list) {
            All_628D all_628D = new All_628D();
            all_628D.setProgramId(program.getProgramId());
            all_628D.setId(program.getId());
            all_628D.setName(program.getName());
            all_628D.setStatus(program.getStatus());
            all_628D.setRemarks(program.getRemarks());
            all_628D.setCommand(program.getCommand());
            all_628D.setBluetooth(program.getBluetooth());
            all_628D.setIntensity(program.getIntensity());
            all_628D.setType(program.getType());
            all_628D.setIcon(program.getIcon());
            all_628D.setIsNewCommand(program.getIsNewCommand());
            all628DList.add(all_628D);
        }
        // As in the sibling helpers, an empty input list produces no log lines and no writes.
        for (All_628D all_628d : all628DList) {
            LogUtil.i(TAG, "insert_All_628D --- all_628D = " + all_628d);
            getDaoSession().getAll_628DDao().insertOrReplace(all_628d);
        }
    }

    //ALL_628X_7598C
    private List<ProgramListBean> query_All_628X_7598C(int newCommand) {
        // Every query helper reads the whole table with loadAll and filters in Java, so its cost
        // grows with the table size rather than with the number of matches.
        All_628X_7598CDao all628X7598CDao = getDaoSession().getAll_628X_7598CDao();
        // loadAll returns rows in the order the DAO's load statement yields them; no ORDER BY is
        // added here, so callers should not rely on a particular order.
        List<All_628X_7598C> programs = all628X7598CDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (All_628X_7598C program : programs) {
            // Only rows whose isNewCommand equals the argument are kept. With newCommand 1, rows
            // holding 1 are returned and rows holding 0 are skipped.
            if (program.getIsNewCommand() == newCommand) {
                LogUtil.i(TAG, "query_All_628X_7598C --- all_628X_7598C = " + program);
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                list.add(bean);
                LogUtil.i(TAG, "query_All_628X_7598C --- program = " + bean);
            }
        }
        LogUtil.i(TAG, "query_All_628X_7598C --- null");
        // The result is never null; a table with no rows of the requested mode gives an empty
        // list.
        return list;
    }

    //ALL_628X_8598
    private List<ProgramListBean> query_All_628X_8598(int newCommand) {
        // Same load-then-filter scan for the 8598 table, copying the same eleven fields back into
        // fresh beans.
        All_628X_8598Dao all628X8598Dao = getDaoSession().getAll_628X_8598Dao();
        List<All_628X_8598> programs = all628X8598Dao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (All_628X_8598 program : programs) {
            // The mode filter is the only condition; Bluetooth and type are not checked in this
            // listing query.
            if (program.getIsNewCommand() == newCommand) {
                LogUtil.i(TAG, "query_All_628X_8598 --- all_628X_8598 = " + program);
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());
                list.add(bean);
                LogUtil.i(TAG, "query_All_628X_8598 --- program = " + bean);
            }
        }
        LogUtil.i(TAG, "query_All_628X_8598 --- null");
        return list;
    }

    //ALL_628X_Foreign
    private List<ProgramListBean> query_All_628X_Foreign(int newCommand) {
        // Reads the Foreign table in full; each matching entity becomes a new ProgramListBean, so
        // changes to the returned beans do not reach the database.
        All_628X_ForeignDao all628XForeignDao = getDaoSession().getAll_628X_ForeignDao();
        List<All_628X_Foreign> programs = all628XForeignDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (All_628X_Foreign program : programs) {
            // Equality test on the mode flag; for example a request for 0 returns exactly the rows
            // stored with isNewCommand 0.
            if (program.getIsNewCommand() == newCommand) {
                LogUtil.i(TAG, "query_All_628X_Foreign --- all_628X_foreign = " + program);
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());
                list.add(bean);
                LogUtil.i(TAG, "query_All_628X_Foreign --- program = " + bean);
            }
        }
        LogUtil.i(TAG, "query_All_628X_Foreign --- null");
        return list;
    }

    //ALL_628X_Vietnam
    private List<ProgramListBean> query_All_628X_Vietnam(int newCommand) {
        // Unlike the 7598C, 8598 and Foreign helpers, this one logs every row before testing it,
        // so the log also shows rows that were skipped.
        All_628X_VietnamDao all628XVietnamDao = getDaoSession().getAll_628X_VietnamDao();
        List<All_628X_Vietnam> programs = all628XVietnamDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (All_628X_Vietnam program : programs) {
            LogUtil.i(TAG, "query_All_628X_Vietnam --- all_628X_vietnam = " + program);
            // Rows of the other mode are logged above but never copied into the result.
            if (program.getIsNewCommand() == newCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());
                list.add(bean);
                LogUtil.i(TAG, "query_All_628X_Vietnam --- program = " + bean);
            }
        }
        LogUtil.i(TAG, "query_All_628X_Vietnam --- null");
        return list;
    }

    //ALL_628R
    private List<ProgramListBean> query_All_628R(int newCommand) {
        // Scans the 628R table and keeps only rows of the requested mode.
        All_628RDao all628RDao = getDaoSession().getAll_628RDao();
        List<All_628R> programs = all628RDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (All_628R program : programs) {
            LogUtil.i(TAG, "query_All_628R --- all_628R = " + program);
            // Each row that passes is copied field by field into a fresh bean and added in load
            // order.
            if (program.getIsNewCommand() == newCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());
                list.add(bean);
                LogUtil.i(TAG, "query_All_628R --- program = " + bean);
            }
        }
        LogUtil.i(TAG, "query_All_628R --- null");
        return list;
    }

    //ALL_628D
    private List<ProgramListBean> query_All_628D(int newCommand) {
        // Final All query helper; same pattern with the 628D DAO.
        All_628DDao all_628DDao = getDaoSession().getAll_628DDao();
        List<All_628D> programs = all_628DDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (All_628D program : programs) {
            LogUtil.i(TAG, "query_All_628D --- all_628D = " + program);
            // Filter on isNewCommand only; every other column is copied through without checks.
            if (program.getIsNewCommand() == newCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());
                list.add(bean);

                LogUtil.i(TAG, "query_All_628D --- program = " + bean);
            }
        }
        LogUtil.i(TAG, "query_All_628D --- null");
        // Returns the filtered list, which may be empty but is never null.
        return list;
    }

    //ALL_628X_7598C
    private ProgramListBean query_All_628X_7598C_ByBluetoothAndType(int bt, int mode, int isNewCommand) {
        // Looks up one program by three keys at once by scanning the whole table, since no
        // QueryBuilder condition is used.
        All_628X_7598CDao all628X7598CDao = getDaoSession().getAll_628X_7598CDao();
        List<All_628X_7598C> programs = all628X7598CDao.loadAll();
        // This initial bean is never returned from here: the method either returns a freshly built
        // copy of a match or null.
        ProgramListBean bean = new ProgramListBean();

        for (All_628X_7598C program : programs) {
            LogUtil.i(TAG, "query_All_628X_7598C_ByBluetoothAndType --- all_628X_7598C = " + program);
            // All three values must match. For example, bt 2, mode 1 and isNewCommand 1 matches a
            // row (2, 1, 1) but not (2, 1, 0).
            if (program.getBluetooth() == bt && program.getType() == mode && program.getIsNewCommand() == isNewCommand) {
                bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                LogUtil.i(TAG, "query_All_628X_7598C_ByBluetoothAndType --- program = " + bean);
                // Returns on the first match in load order; later rows with the same three values
                // are never seen.
                return bean;
            }
        }
        LogUtil.i(TAG, "query_All_628X_7598C_ByBluetoothAndType --- bluetooth = " + bt + ", type = " + mode + ", isNewCommand = " + isNewCommand);
        // null marks that no row matched, and the caller passes it straight through.
        return null;
    }

    //ALL_628X_8598
    private ProgramListBean query_All_628X_8598_ByBluetoothAndType(int bt, int mode, int isNewCommand) {
        // Same three-key first-match lookup against the 8598 table.
        All_628X_8598Dao all628X8598Dao = getDaoSession().getAll_628X_8598Dao();
        List<All_628X_8598> programs = all628X8598Dao.loadAll();
        ProgramListBean bean = new ProgramListBean();

        for (All_628X_8598 program : programs) {
            LogUtil.i(TAG, "query_All_628X_8598_ByBluetoothAndType --- all_628X_8598 = " + program);
            // Bluetooth, type and mode flag are compared as plain values; a row must agree on
            // every one of them.
            if (program.getBluetooth() == bt && program.getType() == mode && program.getIsNewCommand() == isNewCommand) {
                bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                LogUtil.i(TAG, "query_All_628X_8598_ByBluetoothAndType --- program = " + bean);
                return bean;
            }
        }
        LogUtil.i(TAG, "query_All_628X_8598_ByBluetoothAndType --- bluetooth = " + bt + ", type = " + mode + ", isNewCommand = " + isNewCommand);
        return null;
    }

    //ALL_628X_Foreign
    private ProgramListBean query_All_628X_Foreign_ByBluetoothAndType(int bt, int mode, int isNewCommand) {
        // First-match lookup on the Foreign table, with the same null result when nothing matches.
        All_628X_ForeignDao all628XForeignDao = getDaoSession().getAll_628X_ForeignDao();
        List<All_628X_Foreign> programs = all628XForeignDao.loadAll();
        ProgramListBean bean = new ProgramListBean();

        for (All_628X_Foreign program : programs) {
            LogUtil.i(TAG, "query_All_628X_Foreign_ByBluetoothAndType --- all_628X_foreign = " + program);
            // Combined test; a row with the right Bluetooth value but a different type is skipped.
            if (program.getBluetooth() == bt && program.getType() == mode && program.getIsNewCommand() == isNewCommand) {
                bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                LogUtil.i(TAG, "query_All_628X_Foreign_ByBluetoothAndType --- program = " + bean);
                return bean;
            }
        }
        LogUtil.i(TAG, "query_All_628X_Foreign_ByBluetoothAndType --- bluetooth = " + bt + ", type = " + mode + ", isNewCommand = " + isNewCommand);
        return null;
    }

    //ALL_628X_Vietnam
    private ProgramListBean query_All_628X_Vietnam_ByBluetoothAndType(int bt, int mode, int isNewCommand) {
        // First-match lookup on the Vietnam table.
        All_628X_VietnamDao all628XVietnamDao = getDaoSession().getAll_628X_VietnamDao();
        List<All_628X_Vietnam> programs = all628XVietnamDao.loadAll();
        ProgramListBean bean = new ProgramListBean();

        for (All_628X_Vietnam program : programs) {
            LogUtil.i(TAG, "query_All_628X_Vietnam_ByBluetoothAndType --- all_628X_vietnam = " + program);
            // If several rows match, only the earliest in load order is returned.
            if (program.getBluetooth() == bt && program.getType() == mode && program.getIsNewCommand() == isNewCommand) {
                bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                LogUtil.i(TAG, "query_All_628X_Vietnam_ByBluetoothAndType --- program = " + bean);
                return bean;
            }
        }
        LogUtil.i(TAG, "query_All_628X_Vietnam_ByBluetoothAndType --- bluetooth = " + bt + ", type = " + mode + ", isNewCommand = " + isNewCommand);
        return null;
    }

    //ALL_628R
    private ProgramListBean query_All_628R_ByBluetoothAndType(int bt, int mode, int isNewCommand) {
        // First-match lookup on the 628R table.
        All_628RDao all628RDao = getDaoSession().getAll_628RDao();
        List<All_628R> programs = all628RDao.loadAll();
        ProgramListBean bean = new ProgramListBean();

        for (All_628R program : programs) {
            LogUtil.i(TAG, "query_All_628R_ByBluetoothAndType --- all_628R = " + program);
            // Same three-way equality as the sibling helpers, so the rule for a match is identical
            // across all six All tables.
            if (program.getBluetooth() == bt && program.getType() == mode && program.getIsNewCommand() == isNewCommand) {
                bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                LogUtil.i(TAG, "query_All_628R_ByBluetoothAndType --- program = " + bean);
                return bean;
            }
        }
        LogUtil.i(TAG, "query_All_628R_ByBluetoothAndType --- bluetooth = " + bt + ", type = " + mode + ", isNewCommand = " + isNewCommand);
        return null;
    }

    //ALL_628D
    private ProgramListBean query_All_628D_ByBluetoothAndType(int bt, int mode, int isNewCommand) {
        // First-match lookup on the 628D table, the last of the six.
        All_628DDao all_628DDao = getDaoSession().getAll_628DDao();
        List<All_628D> programs = all_628DDao.loadAll();
        ProgramListBean bean = new ProgramListBean();

        for (All_628D program : programs) {
            LogUtil.i(TAG, "query_All_628D_ByBluetoothAndType --- all_628D = " + program);
            // The first row passing all three checks is copied and returned at once.
            if (program.getBluetooth() == bt && program.getType() == mode && program.getIsNewCommand() == isNewCommand) {
                bean = new ProgramListBean();
                bean.setProgramId(program.getProgramId());
                bean.setId(program.getId());
                bean.setName(program.getName());
                bean.setStatus(program.getStatus());
                bean.setRemarks(program.getRemarks());
                bean.setCommand(program.getCommand());
                bean.setBluetooth(program.getBluetooth());
                bean.setIntensity(program.getIntensity());
                bean.setType(program.getType());
                bean.setIcon(program.getIcon());
                bean.setIsNewCommand(program.getIsNewCommand());

                LogUtil.i(TAG, "query_All_628D_ByBluetoothAndType --- program = " + bean);
                return bean;
            }
        }
        LogUtil.i(TAG, "query_All_628D_ByBluetoothAndType --- bluetooth = " + bt + ", type = " + mode + ", isNewCommand = " + isNewCommand);
        // Reached only when the loop found no match, including when the table is empty.
        return null;
    }

    //ALL_628X_7598C
    private void update_All_628X_7598C_ByProgramName(String programName, ProgramListBean bean) {
        LogUtil.i(TAG, "update_All_628X_7598C_ByProgramName --- programName = " + programName);
        All_628X_7598CDao all628X7598CDao = getDaoSession().getAll_628X_7598CDao();
        // The whole table is loaded so the name can be compared in Java. Entities from loadAll are
        // attached to the session, which lets updateInTx write them back by key.
        List<All_628X_7598C> programs = all628X7598CDao.loadAll();
        for (All_628X_7598C all_628X_7598C : programs) {
            LogUtil.i(TAG, "update_All_628X_7598C_ByProgramName --- all_628X_7598C = " + all_628X_7598C);
            // equals is exact and case-sensitive. A null programName never matches, because
            // equals(null) is false, so nothing is updated and the caller still gets true.
            if (all_628X_7598C.getName().equals(programName)) {
                // Every column is overwritten from the bean, including the name. Updating "A" with
                // a bean named "B" leaves the row named "B", and a later update by "A" no longer
                // finds it.
                all_628X_7598C.setProgramId(bean.getProgramId());
                all_628X_7598C.setId(bean.getId());
                all_628X_7598C.setName(bean.getName());
                all_628X_7598C.setStatus(bean.getStatus());
                all_628X_7598C.setRemarks(bean.getRemarks());
                all_628X_7598C.setCommand(bean.getCommand());
                all_628X_7598C.setBluetooth(bean.getBluetooth());
                all_628X_7598C.setIntensity(bean.getIntensity());
                all_628X_7598C.setType(bean.getType());
                all_628X_7598C.setIcon(bean.getIcon());
                all_628X_7598C.setIsNewCommand(bean.getIsNewCommand());

                LogUtil.i(TAG, "update_All_628X_7598C_ByProgramName --- program = " + bean);

                // updateInTx opens its own transaction; inside the caller's runInTx it becomes
                // nested within the outer one, so the outer transaction still decides the commit.
                all628X7598CDao.updateInTx(all_628X_7598C);
                // Returning here limits the change to the first row with that name.
                return;
            }
        }
        // Reached when no row has the name; the miss is only logged, and no error reaches the
        // caller.
        LogUtil.i(TAG, "update_All_628X_7598C_ByProgramName --- null");
    }

    //ALL_628X_8598
    private void update_All_628X_8598_ByProgramName(String programName, ProgramListBean bean) {
        LogUtil.i(TAG, "update_All_628X_8598_ByProgramName --- programN|ame = " + programName);
        All_628X_8598Dao all628X8598Dao = getDaoSession().getAll_628X_8598Dao();
        // Name-based update on the 8598 table, using the same load, match and overwrite steps.
        List<All_628X_8598> programs = all628X8598Dao.loadAll();
        for (All_628X_8598 all_628X_8598 : programs) {
            LogUtil.i(TAG, "update_All_628X_8598_ByProgramName --- all_628X_8598 = " + all_628X_8598);
            // The first row whose name equals programName is the one overwritten.
            if (all_628X_8598.getName().equals(programName)) {
                all_628X_8598.setProgramId(bean.getProgramId());
                all_628X_8598.setId(bean.getId());
                all_628X_8598.setName(bean.getName());
                all_628X_8598.setStatus(bean.getStatus());
                all_628X_8598.setRemarks(bean.getRemarks());
                all_628X_8598.setCommand(bean.getCommand());
                all_628X_8598.setBluetooth(bean.getBluetooth());
                all_628X_8598.setIntensity(bean.getIntensity());
                all_628X_8598.setType(bean.getType());
                all_628X_8598.setIcon(bean.getIcon());
                all_628X_8598.setIsNewCommand(bean.getIsNewCommand());

                LogUtil.i(TAG, "update_All_628X_8598_ByProgramName --- program = " + bean);

                // Writes the changed entity back; the return below skips any other rows with the
                // same name.
                all628X8598Dao.updateInTx(all_628X_8598);
                return;
            }
        }
        LogUtil.i(TAG, "update_All_628X_8598_ByProgramName --- null");
    }

    //ALL_628X_Foreign
    private void update_All_628X_Foreign_ByProgramName(String programName, ProgramListBean bean) {
        LogUtil.i(TAG, "update_All_628X_Foreign_ByProgramName --- programName = " + programName);
        All_628X_ForeignDao all628XForeignDao = getDaoSession().getAll_628X_ForeignDao();
        // Name-based update on the Foreign table.
        List<All_628X_Foreign> programs = all628XForeignDao.loadAll();
        for (All_628X_Foreign all_628X_foreign : programs) {
            LogUtil.i(TAG, "update_All_628X_Foreign_ByProgramName --- all_628X_foreign = " + all_628X_foreign);
            // Exact, case-sensitive name comparison, as in the sibling helpers.
            if (all_628X_foreign.getName().equals(programName)) {
                all_628X_foreign.setProgramId(bean.getProgramId());
                all_628X_foreign.setId(bean.getId());
                all_628X_foreign.setName(bean.getName());
                all_628X_foreign.setStatus(bean.getStatus());
                all_628X_foreign.setRemarks(bean.getRemarks());
                all_628X_foreign.setCommand(bean.getCommand());
                all_628X_foreign.setBluetooth(bean.getBluetooth());
                all_628X_foreign.setIntensity(bean.getIntensity());
                all_628X_foreign.setType(bean.getType());
                all_628X_foreign.setIcon(bean.getIcon());
                all_628X_foreign.setIsNewCommand(bean.getIsNewCommand());

                LogUtil.i(TAG, "update_All_628X_Foreign_ByProgramName --- program = " + bean);

                all628XForeignDao.updateInTx(all_628X_foreign);
                return;
            }
        }
        LogUtil.i(TAG, "update_All_628X_Foreign_ByProgramName --- null");
    }

    //ALL_628X_Vietnam
    private void update_All_628X_Vietnam_ByProgramName(String programName, ProgramListBean bean) {
        LogUtil.i(TAG, "update_All_628X_Vietnam_ByProgramName --- programName = " + programName);
        All_628X_VietnamDao all628XVietnamDao = getDaoSession().getAll_628X_VietnamDao();
        // Name-based update on the Vietnam table.
        List<All_628X_Vietnam> programs = all628XVietnamDao.loadAll();
        for (All_628X_Vietnam all_628X_vietnam : programs) {
            LogUtil.i(TAG, "update_All_628X_Vietnam_ByProgramName --- all_628X_vietnam = " + all_628X_vietnam);
            // Only one row changes per call, even when names repeat.
            if (all_628X_vietnam.getName().equals(programName)) {
                all_628X_vietnam.setProgramId(bean.getProgramId());
                all_628X_vietnam.setId(bean.getId());
                all_628X_vietnam.setName(bean.getName());
                all_628X_vietnam.setStatus(bean.getStatus());
                all_628X_vietnam.setRemarks(bean.getRemarks());
                all_628X_vietnam.setCommand(bean.getCommand());
                all_628X_vietnam.setBluetooth(bean.getBluetooth());
                all_628X_vietnam.setIntensity(bean.getIntensity());
                all_628X_vietnam.setType(bean.getType());
                all_628X_vietnam.setIcon(bean.getIcon());
                all_628X_vietnam.setIsNewCommand(bean.getIsNewCommand());

                LogUtil.i(TAG, "update_All_628X_Vietnam_ByProgramName --- program = " + bean);

                all628XVietnamDao.updateInTx(all_628X_vietnam);
                return;
            }
        }
        LogUtil.i(TAG, "update_All_628X_Vietnam_ByProgramName --- null");
    }

    //ALL_628R
    private void update_All_628R_ByProgramName(String programName, ProgramListBean bean) {
        LogUtil.i(TAG, "update_All_628R_ByProgramName --- programName = " + programName);
        All_628RDao all_628RDao = getDaoSession().getAll_628RDao();
        // Name-based update on the 628R table.
        List<All_628R> programs = all_628RDao.loadAll();
        for (All_628R all_628R : programs) {
            LogUtil.i(TAG, "update_All_628R_ByProgramName --- all_628R = " + all_628R);
            // The match compares names only; Bluetooth, type and mode are not considered.
            if (all_628R.getName().equals(programName)) {
                all_628R.setProgramId(bean.getProgramId());
                all_628R.setId(bean.getId());
                all_628R.setName(bean.getName());
                all_628R.setStatus(bean.getStatus());
                all_628R.setRemarks(bean.getRemarks());
                all_628R.setCommand(bean.getCommand());
                all_628R.setBluetooth(bean.getBluetooth());
                all_628R.setIntensity(bean.getIntensity());
                all_628R.setType(bean.getType());
                all_628R.setIcon(bean.getIcon());
                all_628R.setIsNewCommand(bean.getIsNewCommand());

                LogUtil.i(TAG, "update_All_628R_ByProgramName --- program = " + bean);

                all_628RDao.updateInTx(all_628R);
                return;
            }
        }
        LogUtil.i(TAG, "update_All_628R_ByProgramName --- null");
    }

    //ALL_628D
    private void update_All_628D_ByProgramName(String programName, ProgramListBean bean) {
        LogUtil.i(TAG, "update_All_628D_ByProgramName --- programName = " + programName);
        All_628DDao all_628DDao = getDaoSession().getAll_628DDao();
        // Name-based update on the 628D table.
        List<All_628D> programs = all_628DDao.loadAll();
        for (All_628D all_628D : programs) {
            LogUtil.i(TAG, "update_All_628D_ByProgramName --- all_628D = " + all_628D);
            // First row with an equal name wins; if none exists the call is a logged no-op.
            if (all_628D.getName().equals(programName)) {
                all_628D.setProgramId(bean.getProgramId());
                all_628D.setId(bean.getId());
                all_628D.setName(bean.getName());
                all_628D.setStatus(bean.getStatus());
                all_628D.setRemarks(bean.getRemarks());
                all_628D.setCommand(bean.getCommand());
                all_628D.setBluetooth(bean.getBluetooth());
                all_628D.setIntensity(bean.getIntensity());
                all_628D.setType(bean.getType());
                all_628D.setIcon(bean.getIcon());
                all_628D.setIsNewCommand(bean.getIsNewCommand());

                // Here the write comes before the log line, the reverse of the sibling helpers, so
                // a failed write leaves no "program =" entry.
                all_628DDao.updateInTx(all_628D);
                LogUtil.i(TAG, "update_All_628D_ByProgramName --- program = " + bean);
                return;
            }
        }
        LogUtil.i(TAG, "update_All_628D_ByProgramName --- null");
    }

    /**
     * 【HOME】添加节目
     *
     * @param tableName 表名
     * @param programs  新增的数据集合
     */
    public boolean insertHomeProgram(String tableName, List<ProgramListBean> programs) {
        // Same empty-name guard as the All block: null or "" returns false before any database
        // access.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "insertHomeProgram --- tableName = " + tableName);
        // The Home insert shares the transaction rule: every row from the list is written, or none
        // is.
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // Home table names carry the "home_" prefix; an "all_" name lands in default and
                // writes nothing while still returning true.
                switch (tableName) {
                    case "home_628x_7598c":
                        insert_Home_628X_7598C(programs);
                        break;
                    case "home_628x_8598":
                        insert_Home_628X_8598(programs);
                        break;
                    case "home_628x_foreign":
                        insert_Home_628X_Foreign(programs);
                        break;
                    case "home_628x_vietnam":
                        insert_Home_628X_Vietnam(programs);
                        break;
                    case "home_628r":
                        insert_Home_628R(programs);
                        break;
                    case "home_628d":
                        insert_Home_628D(programs);
                        break;
                    default:
                        break;
                }
            });
            // Success only means no exception escaped; an unmatched name or an empty list also
            // returns true.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertHomeProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【HOME】删除一条数据
     *
     * @param tableName 表名
     * @param program   删除数据
     */
    public boolean deleteHomeProgram(String tableName, ProgramListBean program) {
        // Rejects an empty name before touching the database.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "deleteHomeProgram --- tableName = " + tableName);
        // Even a single-row delete runs inside runInTx, so the table scan and the deletion happen
        // in one transaction.
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // Each case removes at most one row whose id equals the bean's id; an unknown name
                // deletes nothing.
                switch (tableName) {
                    case "home_628x_7598c":
                        delete_Home_628X_7598C(program);
                        break;
                    case "home_628x_8598":
                        delete_Home_628X_8598(program);
                        break;
                    case "home_628x_foreign":
                        delete_Home_628X_Foreign(program);
                        break;
                    case "home_628x_vietnam":
                        delete_Home_628X_Vietnam(program);
                        break;
                    case "home_628r":
                        delete_Home_628R(program);
                        break;
                    case "home_628d":
                        delete_Home_628D(program);
                        break;
                    default:
                        break;
                }
            });
            // true is returned even when no row had the given id, since the helpers only log a
            // miss.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertHomeProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【HOME】加载数据
     *
     * @param tableName    表名
     * @param isNewCommand 新老模式
     */
    public List<ProgramListBean> queryHomeProgram(String tableName, int isNewCommand) {
        // An empty name gives null; an unmatched name gives the empty list created below.
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        LogUtil.i(TAG, "queryHomeProgram --- tableName = " + tableName);
        LogUtil.i(TAG, "queryHomeProgram --- isNewCommand = " + isNewCommand);
        // Kept as the result when the switch matches no case.
        List<ProgramListBean> list = new ArrayList<>();

        // Reads happen outside any transaction and go straight to the filtering helpers.
        switch (tableName) {
            case "home_628x_7598c":
                list = query_Home_628X_7598C(isNewCommand);
                break;
            case "home_628x_8598":
                list = query_Home_628X_8598(isNewCommand);
                break;
            case "home_628x_foreign":
                list = query_Home_628X_Foreign(isNewCommand);
                break;
            case "home_628x_vietnam":
                list = query_Home_628X_Vietnam(isNewCommand);
                break;
            case "home_628r":
                list = query_Home_628R(isNewCommand);
                break;
            case "home_628d":
                list = query_Home_628D(isNewCommand);
                break;
            default:
                break;
        }
        // For a known table this is the helper's filtered list, empty when no row has the
        // requested mode.
        return list;
    }

    //HOME_628X_7598C
    private void insert_Home_628X_7598C(List<ProgramListBean> list) {
        // Home insert helpers copy the same eleven fields as the All helpers; program type and
        // selection data are not stored in Home tables.
        List<Home_628X_7598C> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            Home_628X_7598C home_628X_7598C = new Home_628X_7598C();
            home_628X_7598C.setProgramId(program.getProgramId());
            home_628X_7598C.setId(program.getId());
            home_628X_7598C.setName(program.getName());
            home_628X_7598C.setStatus(program.getStatus());
            home_628X_7598C.setRemarks(program.getRemarks());
            home_628X_7598C.setCommand(program.getCommand());
            home_628X_7598C.setBluetooth(program.getBluetooth());
            home_628X_7598C.setIntensity(program.getIntensity());
            home_628X_7598C.setType(program.getType());
            home_628X_7598C.setIcon(program.getIcon());
            home_628X_7598C.setIsNewCommand(program.getIsNewCommand());
            tableList.add(home_628X_7598C);
        }
        // Each entity is written with insertOrReplace, so re-adding a program with an existing
        // primary key refreshes that row instead of duplicating it.
        for (Home_628X_7598C table : tableList) {
            LogUtil.i(TAG, "insert_Home_628X_7598C --- home_628X_7598C = " + table);
            getDaoSession().getHome_628X_7598CDao().insertOrReplace(table);
        }
    }

    //HOME_628X_8598
    private void insert_Home_628X_8598(List<ProgramListBean> list) {
        // Home counterpart for the 8598 table; the mapping is identical to the 7598C version.
        List<Home_628X_8598> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            Home_628X_8598 home_628X_8598 = new Home_628X_8598();
            home_628X_8598.setProgramId(program.getProgramId());
            home_628X_8598.setId(program.getId());
            home_628X_8598.setName(program.getName());
            home_628X_8598.setStatus(program.getStatus());
            home_628X_8598.setRemarks(program.getRemarks());
            home_628X_8598.setCommand(program.getCommand());
            home_628X_8598.setBluetooth(program.getBluetooth());
            home_628X_8598.setIntensity(program.getIntensity());
            home_628X_8598.setType(program.getType());
            home_628X_8598.setIcon(program.getIcon());
            home_628X_8598.setIsNewCommand(program.getIsNewCommand());
            tableList.add(home_628X_8598);
        }
        for (Home_628X_8598 table : tableList) {
            LogUtil.i(TAG, "insert_Home_628X_8598 --- home_628X_8598 = " + table);
            getDaoSession().getHome_628X_8598Dao().insertOrReplace(table);
        }
    }

    //HOME_628X_Foreign
    private void insert_Home_628X_Foreign(List<ProgramListBean> list) {
        // Home counterpart for the Foreign table; beans are converted and then written in list
        // order.
        List<Home_628X_Foreign> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            Home_628X_Foreign home_628X_foreign = new Home_628X_Foreign();
            home_628X_foreign.setProgramId(program.getProgramId());
            home_628X_foreign.setId(program.getId());
            home_628X_foreign.setName(program.getName());
            home_628X_foreign.setStatus(program.getStatus());
            home_628X_foreign.setRemarks(program.getRemarks());
            home_628X_foreign.setCommand(program.getCommand());
            home_628X_foreign.setBluetooth(program.getBluetooth());
            home_628X_foreign.setIntensity(program.getIntensity());
            home_628X_foreign.setType(program.getType());
            home_628X_foreign.setIcon(program.getIcon());
            home_628X_foreign.setIsNewCommand(program.getIsNewCommand());
            tableList.add(home_628X_foreign);
        }
        for (Home_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "insert_Home_628X_Foreign --- home_628X_foreign = " + table);
            getDaoSession().getHome_628X_ForeignDao().insertOrReplace(table);
        }
    }

    //HOME_628X_Vietnam
    private void insert_Home_628X_Vietnam(List<ProgramListBean> list) {
        // Home counterpart for the Vietnam table.
        List<Home_628X_Vietnam> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            Home_628X_Vietnam home_628X_vietnam = new Home_628X_Vietnam();
            home_628X_vietnam.setProgramId(program.getProgramId());
            home_628X_vietnam.setId(program.getId());
            home_628X_vietnam.setName(program.getName());
            home_628X_vietnam.setStatus(program.getStatus());
            home_628X_vietnam.setRemarks(program.getRemarks());
            home_628X_vietnam.setCommand(program.getCommand());
            home_628X_vietnam.setBluetooth(program.getBluetooth());
            home_628X_vietnam.setIntensity(program.getIntensity());
            home_628X_vietnam.setType(program.getType());
            home_628X_vietnam.setIcon(program.getIcon());
            home_628X_vietnam.setIsNewCommand(program.getIsNewCommand());
            tableList.add(home_628X_vietnam);
        }
        for (Home_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "insert_Home_628X_Vietnam --- home_628X_vietnam = " + table);
            getDaoSession().getHome_628X_VietnamDao().insertOrReplace(table);
        }
    }

    //HOME_628R
    private void insert_Home_628R(List<ProgramListBean> list) {
        // Home counterpart for the 628R table.
        List<Home_628R> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            Home_628R home_628R = new Home_628R();
            home_628R.setProgramId(program.getProgramId());
            home_628R.setId(program.getId());
            home_628R.setName(program.getName());
            home_628R.setStatus(program.getStatus());
            home_628R.setRemarks(program.getRemarks());
            home_628R.setCommand(program.getCommand());
            home_628R.setBluetooth(program.getBluetooth());
            home_628R.setIntensity(program.getIntensity());
            home_628R.setType(program.getType());
            home_628R.setIcon(program.getIcon());
            home_628R.setIsNewCommand(program.getIsNewCommand());
            tableList.add(home_628R);
        }
        for (Home_628R table : tableList) {
            LogUtil.i(TAG, "insert_Home_628R --- home_628R = " + table);
            getDaoSession().getHome_628RDao().insertOrReplace(table);
        }
    }

    //HOME_628D
    private void insert_Home_628D(List<ProgramListBean> list) {
        // Home counterpart for the 628D table; a null list throws here, the transaction rolls back
        // and insertHomeProgram returns false.
        List<Home_628D> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            Home_628D home_628D = new Home_628D();
            home_628D.setProgramId(program.getProgramId());
            home_628D.setId(program.getId());
            home_628D.setName(program.getName());
            home_628D.setStatus(program.getStatus());
            home_628D.setRemarks(program.getRemarks());
            home_628D.setCommand(program.getCommand());
            home_628D.setBluetooth(program.getBluetooth());
            home_628D.setIntensity(program.getIntensity());
            home_628D.setType(program.getType());
            home_628D.setIcon(program.getIcon());
            home_628D.setIsNewCommand(program.getIsNewCommand());
            tableList.add(home_628D);
        }
        for (Home_628D table : tableList) {
            LogUtil.i(TAG, "insert_Home_628D --- home_628D = " + table);
            // Replaces by primary key, so repeated inserts of the same program keep a single row.
            getDaoSession().getHome_628DDao().insertOrReplace(table);
        }
    }

    //HOME_628X_7598C
    private void delete_Home_628X_7598C(ProgramListBean program) {
        // program.getId() is read before anything else, so a null program throws here and
        // deleteHomeProgram returns false.
        LogUtil.i(TAG, "delete_Home_628X_7598C --- program.getId() = " + program.getId());
        Home_628X_7598CDao home_628X_7598CDao = getDaoSession().getHome_628X_7598CDao();
        // The table is loaded in full and searched in Java for a row with the same id.
        List<Home_628X_7598C> tableList = home_628X_7598CDao.loadAll();
        for (Home_628X_7598C table : tableList) {
            LogUtil.i(TAG, "delete_Home_628X_7598C --- home_628X_7598C = " + table);
            // Only the id is compared; every other field of the passed bean is ignored when
            // choosing the row.
            if (table.getId() == program.getId()) {
                LogUtil.i(TAG, "delete_Home_628X_7598C --- program = " + program);
                // deleteInTx removes the entity in its own transaction, nested inside the caller's
                // runInTx.
                home_628X_7598CDao.deleteInTx(table);
                // Stops after the first deletion, so at most one row goes per call.
                return;
            }
        }
        // Reached when no row has that id; nothing is deleted and no error is raised.
        LogUtil.i(TAG, "delete_Home_628X_7598C --- null");
    }

    //HOME_628X_8598
    private void delete_Home_628X_8598(ProgramListBean program) {
        // Id-based delete on the 8598 table, with the same single-row behavior.
        LogUtil.i(TAG, "delete_Home_628X_8598 --- program.getId() = " + program.getId());
        Home_628X_8598Dao home_628X_8598Dao = getDaoSession().getHome_628X_8598Dao();
        List<Home_628X_8598> tableList = home_628X_8598Dao.loadAll();
        for (Home_628X_8598 table : tableList) {
            LogUtil.i(TAG, "delete_Home_628X_8598 --- home_628X_8598 = " + table);
            // The first row with an equal id is the one removed.
            if (table.getId() == program.getId()) {
                LogUtil.i(TAG, "delete_Home_628X_8598 --- program = " + program);
                home_628X_8598Dao.deleteInTx(table);
                return;
            }
        }
        LogUtil.i(TAG, "delete_Home_628X_8598 --- null");
    }

    //HOME_628X_Foreign
    private void delete_Home_628X_Foreign(ProgramListBean program) {
        // Id-based delete on the Foreign table.
        LogUtil.i(TAG, "delete_Home_628X_Foreign --- program.getId() = " + program.getId());
        Home_628X_ForeignDao home_628X_ForeignDao = getDaoSession().getHome_628X_ForeignDao();
        List<Home_628X_Foreign> tableList = home_628X_ForeignDao.loadAll();
        for (Home_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "delete_Home_628X_Foreign --- home_628X_foreign = " + table);
            // An id that matches no row leaves the table untouched.
            if (table.getId() == program.getId()) {
                LogUtil.i(TAG, "delete_Home_628X_Foreign --- program = " + program);
                home_628X_ForeignDao.deleteInTx(table);
                return;
            }
        }
        LogUtil.i(TAG, "delete_Home_628X_Foreign --- null");
    }

    //HOME_628X_Vietnam
    private void delete_Home_628X_Vietnam(ProgramListBean program) {
        // Id-based delete on the Vietnam table.
        LogUtil.i(TAG, "delete_Home_628X_Vietnam --- program.getId() = " + program.getId());
        Home_628X_VietnamDao home_628X_VietnamDao = getDaoSession().getHome_628X_VietnamDao();
        List<Home_628X_Vietnam> tableList = home_628X_VietnamDao.loadAll();
        for (Home_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "delete_Home_628X_Vietnam --- home_628X_vietnam = " + table);
            // Removes only the first matching row, then returns.
            if (table.getId() == program.getId()) {
                LogUtil.i(TAG, "delete_Home_628X_Vietnam --- program = " + program);
                home_628X_VietnamDao.deleteInTx(table);
                return;
            }
        }
        LogUtil.i(TAG, "delete_Home_628X_Vietnam --- null");
    }

    //HOME_628R
    private void delete_Home_628R(ProgramListBean program) {
        // Id-based delete on the 628R table.
        LogUtil.i(TAG, "delete_Home_628R --- program.getId() = " + program.getId());
        Home_628RDao home_628RDao = getDaoSession().getHome_628RDao();
        List<Home_628R> tableList = home_628RDao.loadAll();
        for (Home_628R table : tableList) {
            LogUtil.i(TAG, "delete_Home_628R --- home_628R = " + table);
            // Compares ids only, like every Home delete helper.
            if (table.getId() == program.getId()) {
                LogUtil.i(TAG, "delete_Home_628R --- program = " + program);
                home_628RDao.deleteInTx(table);
                return;
            }
        }
        LogUtil.i(TAG, "delete_Home_628R --- null");
    }

    //HOME_628D
    private void delete_Home_628D(ProgramListBean program) {
        // Id-based delete on the 628D table, the last Home delete helper.
        LogUtil.i(TAG, "delete_Home_628D --- program.getId() = " + program.getId());
        Home_628DDao home_628DDao = getDaoSession().getHome_628DDao();
        List<Home_628D> tableList = home_628DDao.loadAll();
        for (Home_628D table : tableList) {
            LogUtil.i(TAG, "delete_Home_628D --- home_628D = " + table);
            // A match is deleted immediately and the loop ends.
            if (table.getId() == program.getId()) {
                LogUtil.i(TAG, "delete_Home_628D --- program = " + program);
                home_628DDao.deleteInTx(table);
                return;
            }
        }
        LogUtil.i(TAG, "delete_Home_628D --- null");
    }

    //HOME_628X_7598C
    private List<ProgramListBean> query_Home_628X_7598C(int isNewCommand) {
        // Home query helpers scan the whole table and keep rows whose mode flag equals the
        // argument.
        Home_628X_7598CDao home_628X_7598CDao = getDaoSession().getHome_628X_7598CDao();
        List<Home_628X_7598C> tableList = home_628X_7598CDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Home_628X_7598C table : tableList) {
            LogUtil.i(TAG, "query_Home_628X_7598C --- home_628X_7598C = " + table);
            // isNewCommand is the only filter. For example, passing 0 returns only rows stored
            // with 0.
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Home_628X_7598C --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Home_628X_7598C --- isNewCommand = " + isNewCommand);
        // Returns a new list of detached beans; editing them does not change stored rows.
        return list;
    }

    //HOME_628X_8598
    private List<ProgramListBean> query_Home_628X_8598(int isNewCommand) {
        // Same mode filter and eleven-field copy for the Home 8598 table.
        Home_628X_8598Dao home_628X_8598Dao = getDaoSession().getHome_628X_8598Dao();
        List<Home_628X_8598> tableList = home_628X_8598Dao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Home_628X_8598 table : tableList) {
            LogUtil.i(TAG, "query_Home_628X_8598 --- home_628X_8598 = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Home_628X_8598 --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Home_628X_8598 --- isNewCommand = " + isNewCommand);
        return list;
    }

    //HOME_628X_Foreign
    private List<ProgramListBean> query_Home_628X_Foreign(int isNewCommand) {
        // Same mode filter for the Home Foreign table.
        Home_628X_ForeignDao home_628X_ForeignDao = getDaoSession().getHome_628X_ForeignDao();
        List<Home_628X_Foreign> tableList = home_628X_ForeignDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Home_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "query_Home_628X_Foreign --- home_628X_foreign = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Home_628X_Foreign --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Home_628X_Foreign --- isNewCommand = " + isNewCommand);
        return list;
    }

    //HOME_628X_Vietnam
    private List<ProgramListBean> query_Home_628X_Vietnam(int isNewCommand) {
        // Same mode filter for the Home Vietnam table.
        Home_628X_VietnamDao home_628X_VietnamDao = getDaoSession().getHome_628X_VietnamDao();
        List<Home_628X_Vietnam> tableList = home_628X_VietnamDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Home_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "query_Home_628X_Vietnam --- home_628X_vietnam = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Home_628X_Vietnam --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Home_628X_Vietnam --- isNewCommand = " + isNewCommand);
        return list;
    }

    //HOME_628R
    private List<ProgramListBean> query_Home_628R(int isNewCommand) {
        // Same mode filter for the Home 628R table.
        Home_628RDao home_628RDao = getDaoSession().getHome_628RDao();
        List<Home_628R> tableList = home_628RDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Home_628R table : tableList) {
            LogUtil.i(TAG, "query_Home_628R --- home_628R = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Home_628R --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Home_628R --- isNewCommand = " + isNewCommand);
        return list;
    }

    //HOME_628D
    private List<ProgramListBean> query_Home_628D(int isNewCommand) {
        // Same mode filter for the Home 628D table; the result may be empty but is never null.
        Home_628DDao home_628DDao = getDaoSession().getHome_628DDao();
        List<Home_628D> tableList = home_628DDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Home_628D table : tableList) {
            LogUtil.i(TAG, "query_Home_628D --- home_628D = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Home_628D --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Home_628D --- isNewCommand = " + isNewCommand);
        return list;
    }

    /**
     * 【MORE】添加节目
     *
     * @param tableName 表名
     * @param programs  新增的数据集合
     */
    public boolean insertMoreProgram(String tableName, List<ProgramListBean> programs) {
        // Empty or null names return false before any transaction starts.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "insertMoreProgram --- tableName = " + tableName);
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // More table names use the "more_" prefix; any other name hits default, writes
                // nothing and still returns true.
                switch (tableName) {
                    case "more_628x_7598c":
                        insert_More_628X_7598C(programs);
                        break;
                    case "more_628x_8598":
                        insert_More_628X_8598(programs);
                        break;
                    case "more_628x_foreign":
                        insert_More_628X_Foreign(programs);
                        break;
                    case "more_628x_vietnam":
                        insert_More_628X_Vietnam(programs);
                        break;
                    case "more_628r":
                        insert_More_628R(programs);
                        break;
                    case "more_628d":
                        insert_More_628D(programs);
                        break;
                    default:
                        break;
                }
            });
            // true means no exception escaped, not that rows were written.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertMoreProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【MORE】加载数据
     *
     * @param tableName    表名
     * @param isNewCommand 新老模式
     */
    public List<ProgramListBean> queryMoreProgram(String tableName, int isNewCommand) {
        // An empty name gives null, while an unknown non-empty name gives the empty list below.
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        LogUtil.i(TAG, "queryMoreProgram --- tableName = " + tableName);
        LogUtil.i(TAG, "queryMoreProgram --- isNewCommand = " + isNewCommand);
        // Returned unchanged when the switch matches nothing.
        List<ProgramListBean> list = new ArrayList<>();

        switch (tableName) {
            case "more_628x_7598c":
                list = query_More_628X_7598C(isNewCommand);
                break;
            case "more_628x_8598":
                list = query_More_628X_8598(isNewCommand);
                break;
            case "more_628x_foreign":
                list = query_More_628X_Foreign(isNewCommand);
                break;
            case "more_628x_vietnam":
                list = query_More_628X_Vietnam(isNewCommand);
                break;
            case "more_628r":
                list = query_More_628R(isNewCommand);
                break;
            case "more_628d":
                list = query_More_628D(isNewCommand);
                break;
            default:
                break;
        }
        // For known tables this holds the helper's filtered list, including the program type and
        // click state.
        return list;
    }

    //MORE_628X_7598C
    private void insert_More_628X_7598C(List<ProgramListBean> list) {
        // More rows hold three fields beyond the All and Home set: program type id, program type
        // name and the click flag.
        List<More_628X_7598C> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            More_628X_7598C more_628X_7598C = new More_628X_7598C();
            more_628X_7598C.setProgramId(program.getProgramId());
            more_628X_7598C.setId(program.getId());
            more_628X_7598C.setName(program.getName());
            more_628X_7598C.setStatus(program.getStatus());
            more_628X_7598C.setRemarks(program.getRemarks());
            more_628X_7598C.setCommand(program.getCommand());
            more_628X_7598C.setBluetooth(program.getBluetooth());
            more_628X_7598C.setIntensity(program.getIntensity());
            more_628X_7598C.setType(program.getType());
            more_628X_7598C.setIcon(program.getIcon());
            // Program type data is taken from each program bean itself, so beans without it store
            // whatever their getters return.
            more_628X_7598C.setProgramTypeId(program.getProgramTypeId());
            more_628X_7598C.setProgramTypeName(program.getProgramTypeName());
            // The bean exposes the flag as isClick while the entity uses setIsClick; the query
            // helpers map it back through setClick.
            more_628X_7598C.setIsClick(program.isClick());
            more_628X_7598C.setIsNewCommand(program.getIsNewCommand());
            tableList.add(more_628X_7598C);
        }
        for (More_628X_7598C table : tableList) {
            LogUtil.i(TAG, "insert_More_628X_7598C --- more_628X_7598C = " + table);
            // insertOrReplace keeps one row per primary key, so re-saving a program updates its
            // click state in place.
            getDaoSession().getMore_628X_7598CDao().insertOrReplace(table);
        }
    }

    //MORE_628X_8598
    private void insert_More_628X_8598(List<ProgramListBean> list) {
        // More counterpart for 8598, with the same fourteen-field mapping.
        List<More_628X_8598> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            More_628X_8598 more_628X_8598 = new More_628X_8598();
            more_628X_8598.setProgramId(program.getProgramId());
            more_628X_8598.setId(program.getId());
            more_628X_8598.setName(program.getName());
            more_628X_8598.setStatus(program.getStatus());
            more_628X_8598.setRemarks(program.getRemarks());
            more_628X_8598.setCommand(program.getCommand());
            more_628X_8598.setBluetooth(program.getBluetooth());
            more_628X_8598.setIntensity(program.getIntensity());
            more_628X_8598.setType(program.getType());
            more_628X_8598.setIcon(program.getIcon());
            more_628X_8598.setProgramTypeId(program.getProgramTypeId());
            more_628X_8598.setProgramTypeName(program.getProgramTypeName());
            more_628X_8598.setIsClick(program.isClick());
            more_628X_8598.setIsNewCommand(program.getIsNewCommand());
            tableList.add(more_628X_8598);
        }
        for (More_628X_8598 table : tableList) {
            LogUtil.i(TAG, "insert_More_628X_8598 --- more_628X_8598 = " + table);
            getDaoSession().getMore_628X_8598Dao().insertOrReplace(table);
        }
    }

    //MORE_628X_Foreign
    private void insert_More_628X_Foreign(List<ProgramListBean> list) {
        // More counterpart for the Foreign table.
        List<More_628X_Foreign> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            More_628X_Foreign more_628X_foreign = new More_628X_Foreign();
            more_628X_foreign.setProgramId(program.getProgramId());
            more_628X_foreign.setId(program.getId());
            more_628X_foreign.setName(program.getName());
            more_628X_foreign.setStatus(program.getStatus());
            more_628X_foreign.setRemarks(program.getRemarks());
            more_628X_foreign.setCommand(program.getCommand());
            more_628X_foreign.setBluetooth(program.getBluetooth());
            more_628X_foreign.setIntensity(program.getIntensity());
            more_628X_foreign.setType(program.getType());
            more_628X_foreign.setIcon(program.getIcon());
            more_628X_foreign.setProgramTypeId(program.getProgramTypeId());
            more_628X_foreign.setProgramTypeName(program.getProgramTypeName());
            more_628X_foreign.setIsClick(program.isClick());
            more_628X_foreign.setIsNewCommand(program.getIsNewCommand());
            tableList.add(more_628X_foreign);
        }
        for (More_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "insert_More_628X_Foreign --- more_628X_foreign = " + table);
            getDaoSession().getMore_628X_ForeignDao().insertOrReplace(table);
        }
    }

    //MORE_628X_Vietnam
    private void insert_More_628X_Vietnam(List<ProgramListBean> list) {
        // More counterpart for the Vietnam table.
        List<More_628X_Vietnam> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            More_628X_Vietnam more_628X_vietnam = new More_628X_Vietnam();
            more_628X_vietnam.setProgramId(program.getProgramId());
            more_628X_vietnam.setId(program.getId());
            more_628X_vietnam.setName(program.getName());
            more_628X_vietnam.setStatus(program.getStatus());
            more_628X_vietnam.setRemarks(program.getRemarks());
            more_628X_vietnam.setCommand(program.getCommand());
            more_628X_vietnam.setBluetooth(program.getBluetooth());
            more_628X_vietnam.setIntensity(program.getIntensity());
            more_628X_vietnam.setType(program.getType());
            more_628X_vietnam.setIcon(program.getIcon());
            more_628X_vietnam.setProgramTypeId(program.getProgramTypeId());
            more_628X_vietnam.setProgramTypeName(program.getProgramTypeName());
            more_628X_vietnam.setIsClick(program.isClick());
            more_628X_vietnam.setIsNewCommand(program.getIsNewCommand());
            tableList.add(more_628X_vietnam);
        }
        for (More_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "insert_More_628X_Vietnam --- more_628X_vietnam = " + table);
            getDaoSession().getMore_628X_VietnamDao().insertOrReplace(table);
        }
    }

    //MORE_628R
    private void insert_More_628R(List<ProgramListBean> list) {
        // More counterpart for the 628R table.
        List<More_628R> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            More_628R more_628R = new More_628R();
            more_628R.setProgramId(program.getProgramId());
            more_628R.setId(program.getId());
            more_628R.setName(program.getName());
            more_628R.setStatus(program.getStatus());
            more_628R.setRemarks(program.getRemarks());
            more_628R.setCommand(program.getCommand());
            more_628R.setBluetooth(program.getBluetooth());
            more_628R.setIntensity(program.getIntensity());
            more_628R.setType(program.getType());
            more_628R.setIcon(program.getIcon());
            more_628R.setProgramTypeId(program.getProgramTypeId());
            more_628R.setProgramTypeName(program.getProgramTypeName());
            more_628R.setIsClick(program.isClick());
            more_628R.setIsNewCommand(program.getIsNewCommand());
            tableList.add(more_628R);
        }
        for (More_628R table : tableList) {
            LogUtil.i(TAG, "insert_More_628R --- more_628R = " + table);
            getDaoSession().getMore_628RDao().insertOrReplace(table);
        }
    }

    //MORE_628D
    private void insert_More_628D(List<ProgramListBean> list) {
        // More counterpart for the 628D table; a new More column must be added here and in the
        // five sibling helpers.
        List<More_628D> tableList = new ArrayList<>();
        for (ProgramListBean program : list) {
            More_628D more_628D = new More_628D();
            more_628D.setProgramId(program.getProgramId());
            more_628D.setId(program.getId());
            more_628D.setName(program.getName());
            more_628D.setStatus(program.getStatus());
            more_628D.setRemarks(program.getRemarks());
            more_628D.setCommand(program.getCommand());
            more_628D.setBluetooth(program.getBluetooth());
            more_628D.setIntensity(program.getIntensity());
            more_628D.setType(program.getType());
            more_628D.setIcon(program.getIcon());
            more_628D.setProgramTypeId(program.getProgramTypeId());
            more_628D.setProgramTypeName(program.getProgramTypeName());
            more_628D.setIsClick(program.isClick());
            more_628D.setIsNewCommand(program.getIsNewCommand());
            tableList.add(more_628D);
        }
        for (More_628D table : tableList) {
            LogUtil.i(TAG, "insert_More_628D --- more_628D = " + table);
            getDaoSession().getMore_628DDao().insertOrReplace(table);
        }
    }

    //MORE_628X_7598C
    private List<ProgramListBean> query_More_628X_7598C(int isNewCommand) {
        // More query helpers scan the whole table and keep rows whose mode flag matches.
        More_628X_7598CDao more_628X_7598CDao = getDaoSession().getMore_628X_7598CDao();
        List<More_628X_7598C> tableList = more_628X_7598CDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (More_628X_7598C table : tableList) {
            LogUtil.i(TAG, "query_More_628X_7598C --- more_628X_7598C = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                // The type fields are copied back so callers can group or label programs without
                // another lookup.
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                // getIsClick is mapped back to the bean's setClick, the reverse of the insert
                // mapping.
                bean.setClick(table.getIsClick());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_More_628X_7598C --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_More_628X_7598C --- isNewCommand = " + isNewCommand);
        return list;
    }

    //MORE_628X_8598
    private List<ProgramListBean> query_More_628X_8598(int isNewCommand) {
        // Same fourteen-field copy and mode filter for the More 8598 table.
        More_628X_8598Dao more_628X_8598Dao = getDaoSession().getMore_628X_8598Dao();
        List<More_628X_8598> tableList = more_628X_8598Dao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (More_628X_8598 table : tableList) {
            LogUtil.i(TAG, "query_More_628X_8598 --- more_628X_8598 = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setClick(table.getIsClick());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_More_628X_8598 --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_More_628X_8598 --- isNewCommand = " + isNewCommand);
        return list;
    }

    //MORE_628X_Foreign
    private List<ProgramListBean> query_More_628X_Foreign(int isNewCommand) {
        // Same filter for the More Foreign table.
        More_628X_ForeignDao more_628X_ForeignDao = getDaoSession().getMore_628X_ForeignDao();
        List<More_628X_Foreign> tableList = more_628X_ForeignDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (More_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "query_More_628X_Foreign --- more_628X_foreign = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setClick(table.getIsClick());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_More_628X_Foreign --- program = " + bean);

                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_More_628X_Foreign --- isNewCommand = " + isNewCommand);
        return list;
    }

    //MORE_628X_Vietnam
    private List<ProgramListBean> query_More_628X_Vietnam(int isNewCommand) {
        // Same filter for the More Vietnam table.
        More_628X_VietnamDao more_628X_VietnamDao = getDaoSession().getMore_628X_VietnamDao();
        List<More_628X_Vietnam> tableList = more_628X_VietnamDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (More_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "query_More_628X_Vietnam --- more_628X_vietnam = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setClick(table.getIsClick());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_More_628X_Vietnam --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_More_628X_Vietnam --- isNewCommand = " + isNewCommand);
        return list;
    }

    //MORE_628R
    private List<ProgramListBean> query_More_628R(int isNewCommand) {
        // Same filter for the More 628R table.
        More_628RDao more_628RDao = getDaoSession().getMore_628RDao();
        List<More_628R> tableList = more_628RDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (More_628R table : tableList) {
            LogUtil.i(TAG, "query_More_628R --- more_628R = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setClick(table.getIsClick());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_More_628R --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_More_628R --- isNewCommand = " + isNewCommand);
        return list;
    }

    //MORE_628D
    private List<ProgramListBean> query_More_628D(int isNewCommand) {
        // Same filter for the More 628D table; it returns an empty list when nothing matches.
        More_628DDao more_628DDao = getDaoSession().getMore_628DDao();
        List<More_628D> tableList = more_628DDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (More_628D table : tableList) {
            LogUtil.i(TAG, "query_More_628D --- more_628D = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setClick(table.getIsClick());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_More_628D --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_More_628D --- isNewCommand = " + isNewCommand);
        return list;
    }

    /**
     * 【ADD】添加节目
     *
     * @param tableName         表名
     * @param programTypeLists  新增的数据集合
     */
    public boolean insertAddProgram(String tableName, List<ProgramTypeListBean> programTypeLists) {
        // The Add insert takes grouped ProgramTypeListBean input rather than a flat list, and
        // rejects empty names first.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "insertAddProgram --- tableName = " + tableName);
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // "add_" prefixed names select the helpers; an unknown name writes nothing and
                // returns true.
                switch (tableName) {
                    case "add_628x_7598c":
                        insert_Add_628X_7598C(programTypeLists);
                        break;
                    case "add_628x_8598":
                        insert_Add_628X_8598(programTypeLists);
                        break;
                    case "add_628x_foreign":
                        insert_Add_628X_Foreign(programTypeLists);
                        break;
                    case "add_628x_vietnam":
                        insert_Add_628X_Vietnam(programTypeLists);
                        break;
                    case "add_628r":
                        insert_Add_628R(programTypeLists);
                        break;
                    case "add_628d":
                        insert_Add_628D(programTypeLists);
                        break;
                    default:
                        break;
                }
            });
            // true once the transaction finishes without an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertAddProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【ADD】取消节目选中
     *
     * @param tableName 表名
     */
    public boolean clearAddProgramSelect(String tableName) {
        // Clears the selection flag on every selected row of one Add table. Empty names return
        // false.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "clearAddProgramSelect --- tableName = " + tableName);
        // All cleared rows are written in one outer transaction, so a failure leaves every flag as
        // it was.
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // An unknown name clears nothing and the method still reports true.
                switch (tableName) {
                    case "add_628x_7598c":
                        update_Add_628X_7598C_ClearSelect();
                        break;
                    case "add_628x_8598":
                        update_Add_628X_8598_ClearSelect();
                        break;
                    case "add_628x_foreign":
                        update_Add_628X_Foreign_ClearSelect();
                        break;
                    case "add_628x_vietnam":
                        update_Add_628X_Vietnam_ClearSelect();
                        break;
                    case "add_628r":
                        update_Add_628R_ClearSelect();
                        break;
                    case "add_628d":
                        update_Add_628D_ClearSelect();
                        break;
                    default:
                        break;
                }
            });
            // true means no exception escaped, including when no row was selected.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertAddProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【ADD】选中单个节目
     *
     * @param tableName 表名
     * @param id        节目id
     */
    public boolean updateAddProgramSelect(String tableName, int id) {
        // Sets the selection flag on rows with the given id. It does not clear other rows, so
        // keeping a single selection relies on calling clearAddProgramSelect first.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        LogUtil.i(TAG, "updateAddProgramSelect --- tableName = " + tableName);
        LogUtil.i(TAG, "updateAddProgramSelect --- id = " + id);
        // Inside runInTx, so every row flagged by one call commits together.
        try {
            // 增、删、改，都是通过runInTx来实现
            getDaoSession().runInTx(() -> {
                // The id is passed unchanged to the helper for the matched table.
                switch (tableName) {
                    case "add_628x_7598c":
                        update_Add_628X_7598C_AddSelect(id);
                        break;
                    case "add_628x_8598":
                        update_Add_628X_8598_AddSelect(id);
                        break;
                    case "add_628x_foreign":
                        update_Add_628X_Foreign_AddSelect(id);
                        break;
                    case "add_628x_vietnam":
                        update_Add_628X_Vietnam_AddSelect(id);
                        break;
                    case "add_628r":
                        update_Add_628R_AddSelect(id);
                        break;
                    case "add_628d":
                        update_Add_628D_AddSelect(id);
                        break;
                    default:
                        break;
                }
            });
            // true is returned whether or not any row had that id.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "insertAddProgram --- e.getMessage() = " + e.getMessage());
            return false;
        }
    }

    /**
     * 【ADD】加载数据
     *
     * @param tableName    表名
     * @param isNewCommand 新老模式
     */
    public List<ProgramListBean> queryAddProgram(String tableName, int isNewCommand) {
        // Empty names give null; otherwise an unmatched name yields the empty list below.
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        LogUtil.i(TAG, "queryAddProgram --- tableName = " + tableName);
        LogUtil.i(TAG, "queryAddProgram --- isNewCommand = " + isNewCommand);
        // Returned as is when no case matches.
        List<ProgramListBean> list = new ArrayList<>();

        switch (tableName) {
            case "add_628x_7598c":
                list = query_Add_628X_7598C(isNewCommand);
                break;
            case "add_628x_8598":
                list = query_Add_628X_8598(isNewCommand);
                break;
            case "add_628x_foreign":
                list = query_Add_628X_Foreign(isNewCommand);
                break;
            case "add_628x_vietnam":
                list = query_Add_628X_Vietnam(isNewCommand);
                break;
            case "add_628r":
                list = query_Add_628R(isNewCommand);
                break;
            case "add_628d":
                list = query_Add_628D(isNewCommand);
                break;
            default:
                break;
        }
        // For known tables the beans carry type id, name, icon and selection state as well as the
        // base fields.
        return list;
    }

    //ADD_628X_7598C
    private void insert_Add_628X_7598C(List<ProgramTypeListBean> list) {
        // The grouped input is flattened: each ProgramTypeListBean contributes every program in
        // its list. For example, two groups with 3 and 2 programs produce 5 rows.
        List<Add_628X_7598C> tableList = new ArrayList<>();
        for (ProgramTypeListBean bean : list) {
            // A group whose program list is null throws on the inner loop, the whole transaction
            // rolls back and insertAddProgram returns false.
            List<ProgramListBean> pBeanList = bean.getProgramList();
            for (ProgramListBean program : pBeanList) {
                Add_628X_7598C add_628X_7598C = new Add_628X_7598C();
                add_628X_7598C.setProgramId(program.getProgramId());
                add_628X_7598C.setId(program.getId());
                add_628X_7598C.setName(program.getName());
                add_628X_7598C.setStatus(program.getStatus());
                add_628X_7598C.setRemarks(program.getRemarks());
                add_628X_7598C.setCommand(program.getCommand());
                add_628X_7598C.setBluetooth(program.getBluetooth());
                add_628X_7598C.setIntensity(program.getIntensity());
                add_628X_7598C.setType(program.getType());
                add_628X_7598C.setIcon(program.getIcon());
                // Type id, name and icon come from each program bean, not from the enclosing group
                // bean, so programs must carry them already.
                add_628X_7598C.setProgramTypeId(program.getProgramTypeId());
                add_628X_7598C.setProgramTypeName(program.getProgramTypeName());
                add_628X_7598C.setProgramTypeIcon(program.getProgramTypeIcon());
                // The stored selection starts as the bean's isSelect value; later changes go
                // through the clear and select helpers.
                add_628X_7598C.setIsSelect(program.isSelect());
                add_628X_7598C.setIsNewCommand(program.getIsNewCommand());
                tableList.add(add_628X_7598C);
            }
        }
        // Rows are written after the full flattening; insertOrReplace overwrites any existing row
        // with the same primary key.
        for (Add_628X_7598C table : tableList) {
            LogUtil.i(TAG, "insert_Add_628X_7598C --- add_628X_7598C = " + table);
            getDaoSession().getAdd_628X_7598CDao().insertOrReplace(table);
        }
    }

    //ADD_628X_8598
    private void insert_Add_628X_8598(List<ProgramTypeListBean> list) {
        // Add counterpart for 8598, flattening the groups the same way.
        List<Add_628X_8598> tableList = new ArrayList<>();
        for (ProgramTypeListBean bean : list) {
            List<ProgramListBean> pBeanList = bean.getProgramList();
            for (ProgramListBean program : pBeanList) {
                Add_628X_8598 add_628X_8598 = new Add_628X_8598();
                add_628X_8598.setProgramId(program.getProgramId());
                add_628X_8598.setId(program.getId());
                add_628X_8598.setName(program.getName());
                add_628X_8598.setStatus(program.getStatus());
                add_628X_8598.setRemarks(program.getRemarks());
                add_628X_8598.setCommand(program.getCommand());
                add_628X_8598.setBluetooth(program.getBluetooth());
                add_628X_8598.setIntensity(program.getIntensity());
                add_628X_8598.setType(program.getType());
                add_628X_8598.setIcon(program.getIcon());
                add_628X_8598.setProgramTypeId(program.getProgramTypeId());
                add_628X_8598.setProgramTypeName(program.getProgramTypeName());
                add_628X_8598.setProgramTypeIcon(program.getProgramTypeIcon());
                add_628X_8598.setIsSelect(program.isSelect());
                add_628X_8598.setIsNewCommand(program.getIsNewCommand());
                tableList.add(add_628X_8598);
            }
        }
        for (Add_628X_8598 table : tableList) {
            LogUtil.i(TAG, "insert_Add_628X_8598 --- add_628X_8598 = " + table);
            getDaoSession().getAdd_628X_8598Dao().insertOrReplace(table);
        }
    }

    //ADD_628X_Foreign
    private void insert_Add_628X_Foreign(List<ProgramTypeListBean> list) {
        // Add counterpart for the Foreign table.
        List<Add_628X_Foreign> tableList = new ArrayList<>();
        for (ProgramTypeListBean bean : list) {
            List<ProgramListBean> pBeanList = bean.getProgramList();
            for (ProgramListBean program : pBeanList) {
                Add_628X_Foreign add_628X_foreign = new Add_628X_Foreign();
                add_628X_foreign.setProgramId(program.getProgramId());
                add_628X_foreign.setId(program.getId());
                add_628X_foreign.setName(program.getName());
                add_628X_foreign.setStatus(program.getStatus());
                add_628X_foreign.setRemarks(program.getRemarks());
                add_628X_foreign.setCommand(program.getCommand());
                add_628X_foreign.setBluetooth(program.getBluetooth());
                add_628X_foreign.setIntensity(program.getIntensity());
                add_628X_foreign.setType(program.getType());
                add_628X_foreign.setIcon(program.getIcon());
                add_628X_foreign.setProgramTypeId(program.getProgramTypeId());
                add_628X_foreign.setProgramTypeName(program.getProgramTypeName());
                add_628X_foreign.setProgramTypeIcon(program.getProgramTypeIcon());
                add_628X_foreign.setIsSelect(program.isSelect());
                add_628X_foreign.setIsNewCommand(program.getIsNewCommand());
                tableList.add(add_628X_foreign);
            }
        }
        for (Add_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "insert_Add_628X_Foreign --- add_628X_foreign = " + table);
            getDaoSession().getAdd_628X_ForeignDao().insertOrReplace(table);
        }
    }

    //ADD_628X_Vietnam
    private void insert_Add_628X_Vietnam(List<ProgramTypeListBean> list) {
        // Add counterpart for the Vietnam table.
        List<Add_628X_Vietnam> tableList = new ArrayList<>();
        for (ProgramTypeListBean bean : list) {
            List<ProgramListBean> pBeanList = bean.getProgramList();
            for (ProgramListBean program : pBeanList) {
                Add_628X_Vietnam add_628X_vietnam = new Add_628X_Vietnam();
                add_628X_vietnam.setProgramId(program.getProgramId());
                add_628X_vietnam.setId(program.getId());
                add_628X_vietnam.setName(program.getName());
                add_628X_vietnam.setStatus(program.getStatus());
                add_628X_vietnam.setRemarks(program.getRemarks());
                add_628X_vietnam.setCommand(program.getCommand());
                add_628X_vietnam.setBluetooth(program.getBluetooth());
                add_628X_vietnam.setIntensity(program.getIntensity());
                add_628X_vietnam.setType(program.getType());
                add_628X_vietnam.setIcon(program.getIcon());
                add_628X_vietnam.setProgramTypeId(program.getProgramTypeId());
                add_628X_vietnam.setProgramTypeName(program.getProgramTypeName());
                add_628X_vietnam.setProgramTypeIcon(program.getProgramTypeIcon());
                add_628X_vietnam.setIsSelect(program.isSelect());
                add_628X_vietnam.setIsNewCommand(program.getIsNewCommand());
                tableList.add(add_628X_vietnam);
            }
        }
        for (Add_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "insert_Add_628X_Vietnam --- add_628X_vietnam = " + table);
            getDaoSession().getAdd_628X_VietnamDao().insertOrReplace(table);
        }
    }

    //ADD_628R
    private void insert_Add_628R(List<ProgramTypeListBean> list) {
        // Add counterpart for the 628R table.
        List<Add_628R> tableList = new ArrayList<>();
        for (ProgramTypeListBean bean : list) {
            List<ProgramListBean> pBeanList = bean.getProgramList();
            for (ProgramListBean program : pBeanList) {
                Add_628R add_628R = new Add_628R();
                add_628R.setProgramId(program.getProgramId());
                add_628R.setId(program.getId());
                add_628R.setName(program.getName());
                add_628R.setStatus(program.getStatus());
                add_628R.setRemarks(program.getRemarks());
                add_628R.setCommand(program.getCommand());
                add_628R.setBluetooth(program.getBluetooth());
                add_628R.setIntensity(program.getIntensity());
                add_628R.setType(program.getType());
                add_628R.setIcon(program.getIcon());
                add_628R.setProgramTypeId(program.getProgramTypeId());
                add_628R.setProgramTypeName(program.getProgramTypeName());
                add_628R.setProgramTypeIcon(program.getProgramTypeIcon());
                add_628R.setIsSelect(program.isSelect());
                add_628R.setIsNewCommand(program.getIsNewCommand());
                tableList.add(add_628R);
            }
        }
        for (Add_628R table : tableList) {
            LogUtil.i(TAG, "insert_Add_628R --- add_628R = " + table);
            getDaoSession().getAdd_628RDao().insertOrReplace(table);
        }
    }

    //ADD_628D
    private void insert_Add_628D(List<ProgramTypeListBean> list) {
        // Add counterpart for the 628D table; a new Add column must be added here and in the five
        // sibling helpers.
        List<Add_628D> tableList = new ArrayList<>();
        for (ProgramTypeListBean bean : list) {
            List<ProgramListBean> pBeanList = bean.getProgramList();
            for (ProgramListBean program : pBeanList) {
                Add_628D add_628D = new Add_628D();
                add_628D.setProgramId(program.getProgramId());
                add_628D.setId(program.getId());
                add_628D.setName(program.getName());
                add_628D.setStatus(program.getStatus());
                add_628D.setRemarks(program.getRemarks());
                add_628D.setCommand(program.getCommand());
                add_628D.setBluetooth(program.getBluetooth());
                add_628D.setIntensity(program.getIntensity());
                add_628D.setType(program.getType());
                add_628D.setIcon(program.getIcon());
                add_628D.setProgramTypeId(program.getProgramTypeId());
                add_628D.setProgramTypeName(program.getProgramTypeName());
                add_628D.setProgramTypeIcon(program.getProgramTypeIcon());
                add_628D.setIsSelect(program.isSelect());
                add_628D.setIsNewCommand(program.getIsNewCommand());
                tableList.add(add_628D);
            }
        }
        for (Add_628D table : tableList) {
            LogUtil.i(TAG, "insert_Add_628D --- add_628D = " + table);
            getDaoSession().getAdd_628DDao().insertOrReplace(table);
        }
    }

    //ADD_628X_7598C
    private void update_Add_628X_7598C_ClearSelect() {
        // Loads every row and resets the flag only where it is set, leaving unselected rows
        // unwritten.
        Add_628X_7598CDao add_628X_7598CDao = getDaoSession().getAdd_628X_7598CDao();
        List<Add_628X_7598C> tableList = add_628X_7598CDao.loadAll();
        for (Add_628X_7598C table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_7598C_ClearSelect --- add_628X_7598C = " + table);
            // Rows already false are skipped, so the number of writes equals the number of
            // selected rows.
            if (table.getIsSelect()) {
                table.setIsSelect(false);
                // Each cleared row is written on its own through updateInTx, nested in the
                // caller's transaction.
                add_628X_7598CDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_7598C_ClearSelect --- null");
    }

    //ADD_628X_8598
    private void update_Add_628X_8598_ClearSelect() {
        // Clears selected rows in the Add 8598 table.
        Add_628X_8598Dao add_628X_8598Dao = getDaoSession().getAdd_628X_8598Dao();
        List<Add_628X_8598> tableList = add_628X_8598Dao.loadAll();
        for (Add_628X_8598 table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_8598_ClearSelect --- add_628X_8598 = " + table);
            if (table.getIsSelect()) {
                table.setIsSelect(false);
                add_628X_8598Dao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_8598_ClearSelect --- null");
    }

    //ADD_628X_Foreign
    private void update_Add_628X_Foreign_ClearSelect() {
        // Clears selected rows in the Add Foreign table.
        Add_628X_ForeignDao add_628X_ForeignDao = getDaoSession().getAdd_628X_ForeignDao();
        List<Add_628X_Foreign> tableList = add_628X_ForeignDao.loadAll();
        for (Add_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_Foreign_ClearSelect --- add_628X_foreign = " + table);
            if (table.getIsSelect()) {
                table.setIsSelect(false);
                add_628X_ForeignDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_Foreign_ClearSelect --- null");
    }

    //ADD_628X_Vietnam
    private void update_Add_628X_Vietnam_ClearSelect() {
        // Clears selected rows in the Add Vietnam table.
        Add_628X_VietnamDao add_628X_VietnamDao = getDaoSession().getAdd_628X_VietnamDao();
        List<Add_628X_Vietnam> tableList = add_628X_VietnamDao.loadAll();
        for (Add_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_Vietnam_ClearSelect --- add_628X_vietnam = " + table);
            if (table.getIsSelect()) {
                table.setIsSelect(false);
                add_628X_VietnamDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_Vietnam_ClearSelect --- null");
    }

    //ADD_628R
    private void update_Add_628R_ClearSelect() {
        // Clears selected rows in the Add 628R table.
        Add_628RDao add_628RDao = getDaoSession().getAdd_628RDao();
        List<Add_628R> tableList = add_628RDao.loadAll();
        for (Add_628R table : tableList) {
            LogUtil.i(TAG, "update_Add_628R_ClearSelect --- add_628R = " + table);
            if (table.getIsSelect()) {
                table.setIsSelect(false);
                add_628RDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628R_ClearSelect --- null");
    }

    //ADD_628D
    private void update_Add_628D_ClearSelect() {
        // Clears selected rows in the Add 628D table.
        Add_628DDao add_628DDao = getDaoSession().getAdd_628DDao();
        List<Add_628D> tableList = add_628DDao.loadAll();
        for (Add_628D table : tableList) {
            LogUtil.i(TAG, "update_Add_628D_ClearSelect --- add_628D = " + table);
            if (table.getIsSelect()) {
                table.setIsSelect(false);
                add_628DDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628D_ClearSelect --- null");
    }

    //ADD_628X_7598C
    private void update_Add_628X_7598C_AddSelect(int id) {
        // Marks rows with the given id as selected and leaves every other row's flag unchanged.
        LogUtil.i(TAG, "update_Add_628X_7598C_AddSelect --- id = " + id);
        Add_628X_7598CDao add_628X_7598CDao = getDaoSession().getAdd_628X_7598CDao();
        List<Add_628X_7598C> tableList = add_628X_7598CDao.loadAll();
        for (Add_628X_7598C table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_7598C_AddSelect --- add_628X_7598C = " + table);
            // The loop does not stop at the first match, so every row with this id is flagged. An
            // id with no row changes nothing.
            if (table.getId() == id) {
                table.setIsSelect(true);
                // Already selected rows are written again; the value stays true.
                add_628X_7598CDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_7598C_AddSelect --- null");
    }

    //ADD_628X_8598
    private void update_Add_628X_8598_AddSelect(int id) {
        // Selects by id in the Add 8598 table.
        LogUtil.i(TAG, "update_Add_628X_8598_AddSelect --- id = " + id);
        Add_628X_8598Dao add_628X_8598Dao = getDaoSession().getAdd_628X_8598Dao();
        List<Add_628X_8598> tableList = add_628X_8598Dao.loadAll();
        for (Add_628X_8598 table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_8598_AddSelect --- add_628X_8598 = " + table);
            if (table.getId() == id) {
                table.setIsSelect(true);
                add_628X_8598Dao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_8598_AddSelect --- null");
    }

    //ADD_628X_Foreign
    private void update_Add_628X_Foreign_AddSelect(int id) {
        // Selects by id in the Add Foreign table.
        LogUtil.i(TAG, "update_Add_628X_Foreign_AddSelect --- id = " + id);
        Add_628X_ForeignDao add_628X_ForeignDao = getDaoSession().getAdd_628X_ForeignDao();
        List<Add_628X_Foreign> tableList = add_628X_ForeignDao.loadAll();
        for (Add_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_Foreign_AddSelect --- add_628X_foreign = " + table);
            if (table.getId() == id) {
                table.setIsSelect(true);
                add_628X_ForeignDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_Foreign_AddSelect --- null");
    }

    //ADD_628X_Vietnam
    private void update_Add_628X_Vietnam_AddSelect(int id) {
        // Selects by id in the Add Vietnam table.
        LogUtil.i(TAG, "update_Add_628X_Vietnam_AddSelect --- id = " + id);
        Add_628X_VietnamDao add_628X_VietnamDao = getDaoSession().getAdd_628X_VietnamDao();
        List<Add_628X_Vietnam> tableList = add_628X_VietnamDao.loadAll();
        for (Add_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "update_Add_628X_Vietnam_AddSelect --- add_628X_vietnam = " + table);
            if (table.getId() == id) {
                table.setIsSelect(true);
                add_628X_VietnamDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628X_Vietnam_AddSelect --- null");
    }

    //ADD_628R
    private void update_Add_628R_AddSelect(int id) {
        // Selects by id in the Add 628R table.
        LogUtil.i(TAG, "update_Add_628R_AddSelect --- id = " + id);
        Add_628RDao add_628RDao = getDaoSession().getAdd_628RDao();
        List<Add_628R> tableList = add_628RDao.loadAll();
        for (Add_628R table : tableList) {
            LogUtil.i(TAG, "update_Add_628R_AddSelect --- add_628R = " + table);
            if (table.getId() == id) {
                table.setIsSelect(true);
                add_628RDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628R_AddSelect --- null");
    }

    //ADD_628D
    private void update_Add_628D_AddSelect(int id) {
        // Selects by id in the Add 628D table.
        LogUtil.i(TAG, "update_Add_628D_AddSelect --- id = " + id);
        Add_628DDao add_628DDao = getDaoSession().getAdd_628DDao();
        List<Add_628D> tableList = add_628DDao.loadAll();
        for (Add_628D table : tableList) {
            LogUtil.i(TAG, "update_Add_628D_AddSelect --- add_628D = " + table);
            if (table.getId() == id) {
                table.setIsSelect(true);
                add_628DDao.updateInTx(table);
            }
        }
        LogUtil.i(TAG, "update_Add_628D_AddSelect --- null");
    }

    //ADD_628X_7598C
    private List<ProgramListBean> query_Add_628X_7598C(int isNewCommand) {
        // Add query helpers scan the whole table and keep rows whose mode flag matches, including
        // their selection state.
        Add_628X_7598CDao add_628X_7598CDao = getDaoSession().getAdd_628X_7598CDao();
        List<Add_628X_7598C> tableList = add_628X_7598CDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Add_628X_7598C table : tableList) {
            LogUtil.i(TAG, "query_Add_628X_7598C --- add_628X_7598C = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                // The type icon is copied back alongside the type id and name; among these tables
                // only Add stores it.
                bean.setProgramTypeIcon(table.getProgramTypeIcon());
                // getIsSelect is mapped to the bean's setSelect, reversing the isSelect mapping
                // used on insert.
                bean.setSelect(table.getIsSelect());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Add_628X_7598C --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Add_628X_7598C --- null");
        return list;
    }

    //ADD_628X_8598
    private List<ProgramListBean> query_Add_628X_8598(int isNewCommand) {
        // Same filter and fifteen-field copy for the Add 8598 table.
        Add_628X_8598Dao add_628X_8598Dao = getDaoSession().getAdd_628X_8598Dao();
        List<Add_628X_8598> tableList = add_628X_8598Dao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Add_628X_8598 table : tableList) {
            LogUtil.i(TAG, "query_Add_628X_8598 --- add_628X_8598 = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setProgramTypeIcon(table.getProgramTypeIcon());
                bean.setSelect(table.getIsSelect());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Add_628X_8598 --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Add_628X_8598 --- null");
        return list;
    }

    //ADD_628X_Foreign
    private List<ProgramListBean> query_Add_628X_Foreign(int isNewCommand) {
        // Same filter for the Add Foreign table.
        Add_628X_ForeignDao add_628X_ForeignDao = getDaoSession().getAdd_628X_ForeignDao();
        List<Add_628X_Foreign> tableList = add_628X_ForeignDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Add_628X_Foreign table : tableList) {
            LogUtil.i(TAG, "query_Add_628X_Foreign --- add_628X_foreign = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setProgramTypeIcon(table.getProgramTypeIcon());
                bean.setSelect(table.getIsSelect());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Add_628X_Foreign --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Add_628X_Foreign --- null");
        return list;
    }

    //ADD_628X_Vietnam
    private List<ProgramListBean> query_Add_628X_Vietnam(int isNewCommand) {
        // Same filter for the Add Vietnam table.
        Add_628X_VietnamDao add_628X_VietnamDao = getDaoSession().getAdd_628X_VietnamDao();
        List<Add_628X_Vietnam> tableList = add_628X_VietnamDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Add_628X_Vietnam table : tableList) {
            LogUtil.i(TAG, "query_Add_628X_Vietnam --- add_628X_vietnam = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setProgramTypeIcon(table.getProgramTypeIcon());
                bean.setSelect(table.getIsSelect());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Add_628X_Vietnam --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Add_628X_Vietnam --- null");
        return list;
    }

    //ADD_628R
    private List<ProgramListBean> query_Add_628R(int isNewCommand) {
        // Same filter for the Add 628R table.
        Add_628RDao add_628RDao = getDaoSession().getAdd_628RDao();
        List<Add_628R> tableList = add_628RDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Add_628R table : tableList) {
            LogUtil.i(TAG, "query_Add_628R --- add_628R = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setProgramTypeIcon(table.getProgramTypeIcon());
                bean.setSelect(table.getIsSelect());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Add_628R --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Add_628R --- null");
        return list;
    }

    //ADD_628D
    private List<ProgramListBean> query_Add_628D(int isNewCommand) {
        // Same filter for the Add 628D table, the last helper in the class.
        Add_628DDao add_628DDao = getDaoSession().getAdd_628DDao();
        List<Add_628D> tableList = add_628DDao.loadAll();
        List<ProgramListBean> list = new ArrayList<>();

        for (Add_628D table : tableList) {
            LogUtil.i(TAG, "query_Add_628D --- add_628D = " + table);
            if (table.getIsNewCommand() == isNewCommand) {
                ProgramListBean bean = new ProgramListBean();
                bean.setProgramId(table.getProgramId());
                bean.setId(table.getId());
                bean.setName(table.getName());
                bean.setStatus(table.getStatus());
                bean.setRemarks(table.getRemarks());
                bean.setCommand(table.getCommand());
                bean.setBluetooth(table.getBluetooth());
                bean.setIntensity(table.getIntensity());
                bean.setType(table.getType());
                bean.setIcon(table.getIcon());
                bean.setProgramTypeId(table.getProgramTypeId());
                bean.setProgramTypeName(table.getProgramTypeName());
                bean.setProgramTypeIcon(table.getProgramTypeIcon());
                bean.setSelect(table.getIsSelect());
                bean.setIsNewCommand(table.getIsNewCommand());

                LogUtil.i(TAG, "query_Add_628D --- program = " + bean);
                list.add(bean);
            }
        }
        LogUtil.i(TAG, "query_Add_628D --- null");
        // Returns the filtered list, which is empty rather than null when no row has the requested
        // mode.
        return list;
    }
}
