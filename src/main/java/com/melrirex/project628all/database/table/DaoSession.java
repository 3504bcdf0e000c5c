/*
 * Holds the 24 DAOs for one session. The constructor takes each DAO's configuration from the map
 * that DaoMaster built, clones it, and sets up an identity scope of the requested type on the
 * copy. It then builds the DAO on that copy, with this session as owner, and registers it under
 * its entity class. The getters return those same DAO instances for the life of the session.
 * Because every session works on clones, each has its own identity cache, so two sessions can hold
 * different objects for the same row.
 */
package com.melrirex.project628all.database.table;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the master's configs; each carries the identity scope set up in
     * the constructor, separate from the scopes of other sessions.
     */
    private final DaoConfig add_628DDaoConfig;
    private final DaoConfig add_628RDaoConfig;
    private final DaoConfig add_628X_7598CDaoConfig;
    private final DaoConfig add_628X_8598DaoConfig;
    private final DaoConfig add_628X_ForeignDaoConfig;
    private final DaoConfig add_628X_VietnamDaoConfig;
    private final DaoConfig all_628DDaoConfig;
    private final DaoConfig all_628RDaoConfig;
    private final DaoConfig all_628X_7598CDaoConfig;
    private final DaoConfig all_628X_8598DaoConfig;
    private final DaoConfig all_628X_ForeignDaoConfig;
    private final DaoConfig all_628X_VietnamDaoConfig;
    private final DaoConfig home_628DDaoConfig;
    private final DaoConfig home_628RDaoConfig;
    private final DaoConfig home_628X_7598CDaoConfig;
    private final DaoConfig home_628X_8598DaoConfig;
    private final DaoConfig home_628X_ForeignDaoConfig;
    private final DaoConfig home_628X_VietnamDaoConfig;
    private final DaoConfig more_628DDaoConfig;
    private final DaoConfig more_628RDaoConfig;
    private final DaoConfig more_628X_7598CDaoConfig;
    private final DaoConfig more_628X_8598DaoConfig;
    private final DaoConfig more_628X_ForeignDaoConfig;
    private final DaoConfig more_628X_VietnamDaoConfig;

    /**
     * Built once in the constructor and final, so every getter call returns the same DAO instance
     * tied to this session's configs.
     */
    private final Add_628DDao add_628DDao;
    private final Add_628RDao add_628RDao;
    private final Add_628X_7598CDao add_628X_7598CDao;
    private final Add_628X_8598Dao add_628X_8598Dao;
    private final Add_628X_ForeignDao add_628X_ForeignDao;
    private final Add_628X_VietnamDao add_628X_VietnamDao;
    private final All_628DDao all_628DDao;
    private final All_628RDao all_628RDao;
    private final All_628X_7598CDao all_628X_7598CDao;
    private final All_628X_8598Dao all_628X_8598Dao;
    private final All_628X_ForeignDao all_628X_ForeignDao;
    private final All_628X_VietnamDao all_628X_VietnamDao;
    private final Home_628DDao home_628DDao;
    private final Home_628RDao home_628RDao;
    private final Home_628X_7598CDao home_628X_7598CDao;
    private final Home_628X_8598Dao home_628X_8598Dao;
    private final Home_628X_ForeignDao home_628X_ForeignDao;
    private final Home_628X_VietnamDao home_628X_VietnamDao;
    private final More_628DDao more_628DDao;
    private final More_628RDao more_628RDao;
    private final More_628X_7598CDao more_628X_7598CDao;
    private final More_628X_8598Dao more_628X_8598Dao;
    private final More_628X_ForeignDao more_628X_ForeignDao;
    private final More_628X_VietnamDao more_628X_VietnamDao;

    /**
     * daoConfigMap must contain an entry for every DAO class used below; DaoMaster's constructor
     * registers all 24. A missing entry makes get return null, and the clone call on it then
     * throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db and the entity-class-to-DAO registry that is filled in at the
        // end of this constructor.
        super(db);

        // Cloning matters because initIdentityScope attaches a cache to the config; calling it on
        // the shared map entry instead would make every session share one identity cache.
        add_628DDaoConfig = daoConfigMap.get(Add_628DDao.class).clone();
        // With type Session this attaches an empty cache for this copy; with None no cache is
        // kept, so loads always build new objects.
        add_628DDaoConfig.initIdentityScope(type);

        add_628RDaoConfig = daoConfigMap.get(Add_628RDao.class).clone();
        add_628RDaoConfig.initIdentityScope(type);

        add_628X_7598CDaoConfig = daoConfigMap.get(Add_628X_7598CDao.class).clone();
        add_628X_7598CDaoConfig.initIdentityScope(type);

        add_628X_8598DaoConfig = daoConfigMap.get(Add_628X_8598Dao.class).clone();
        add_628X_8598DaoConfig.initIdentityScope(type);

        add_628X_ForeignDaoConfig = daoConfigMap.get(Add_628X_ForeignDao.class).clone();
        add_628X_ForeignDaoConfig.initIdentityScope(type);

        add_628X_VietnamDaoConfig = daoConfigMap.get(Add_628X_VietnamDao.class).clone();
        add_628X_VietnamDaoConfig.initIdentityScope(type);

        all_628DDaoConfig = daoConfigMap.get(All_628DDao.class).clone();
        all_628DDaoConfig.initIdentityScope(type);

        all_628RDaoConfig = daoConfigMap.get(All_628RDao.class).clone();
        all_628RDaoConfig.initIdentityScope(type);

        all_628X_7598CDaoConfig = daoConfigMap.get(All_628X_7598CDao.class).clone();
        all_628X_7598CDaoConfig.initIdentityScope(type);

        all_628X_8598DaoConfig = daoConfigMap.get(All_628X_8598Dao.class).clone();
        all_628X_8598DaoConfig.initIdentityScope(type);

        all_628X_ForeignDaoConfig = daoConfigMap.get(All_628X_ForeignDao.class).clone();
        all_628X_ForeignDaoConfig.initIdentityScope(type);

        all_628X_VietnamDaoConfig = daoConfigMap.get(All_628X_VietnamDao.class).clone();
        all_628X_VietnamDaoConfig.initIdentityScope(type);

        home_628DDaoConfig = daoConfigMap.get(Home_628DDao.class).clone();
        home_628DDaoConfig.initIdentityScope(type);

        home_628RDaoConfig = daoConfigMap.get(Home_628RDao.class).clone();
        home_628RDaoConfig.initIdentityScope(type);

        home_628X_7598CDaoConfig = daoConfigMap.get(Home_628X_7598CDao.class).clone();
        home_628X_7598CDaoConfig.initIdentityScope(type);

        home_628X_8598DaoConfig = daoConfigMap.get(Home_628X_8598Dao.class).clone();
        home_628X_8598DaoConfig.initIdentityScope(type);

        home_628X_ForeignDaoConfig = daoConfigMap.get(Home_628X_ForeignDao.class).clone();
        home_628X_ForeignDaoConfig.initIdentityScope(type);

        home_628X_VietnamDaoConfig = daoConfigMap.get(Home_628X_VietnamDao.class).clone();
        home_628X_VietnamDaoConfig.initIdentityScope(type);

        more_628DDaoConfig = daoConfigMap.get(More_628DDao.class).clone();
        more_628DDaoConfig.initIdentityScope(type);

        more_628RDaoConfig = daoConfigMap.get(More_628RDao.class).clone();
        more_628RDaoConfig.initIdentityScope(type);

        more_628X_7598CDaoConfig = daoConfigMap.get(More_628X_7598CDao.class).clone();
        more_628X_7598CDaoConfig.initIdentityScope(type);

        more_628X_8598DaoConfig = daoConfigMap.get(More_628X_8598Dao.class).clone();
        more_628X_8598DaoConfig.initIdentityScope(type);

        more_628X_ForeignDaoConfig = daoConfigMap.get(More_628X_ForeignDao.class).clone();
        more_628X_ForeignDaoConfig.initIdentityScope(type);

        more_628X_VietnamDaoConfig = daoConfigMap.get(More_628X_VietnamDao.class).clone();
        more_628X_VietnamDaoConfig.initIdentityScope(type);

        // The DAOs are constructed only after all 24 configs have their scope. Each gets its own
        // clone plus this session as owner, so entities it loads are cached in this session alone.
        add_628DDao = new Add_628DDao(add_628DDaoConfig, this);
        add_628RDao = new Add_628RDao(add_628RDaoConfig, this);
        add_628X_7598CDao = new Add_628X_7598CDao(add_628X_7598CDaoConfig, this);
        add_628X_8598Dao = new Add_628X_8598Dao(add_628X_8598DaoConfig, this);
        add_628X_ForeignDao = new Add_628X_ForeignDao(add_628X_ForeignDaoConfig, this);
        add_628X_VietnamDao = new Add_628X_VietnamDao(add_628X_VietnamDaoConfig, this);
        all_628DDao = new All_628DDao(all_628DDaoConfig, this);
        all_628RDao = new All_628RDao(all_628RDaoConfig, this);
        all_628X_7598CDao = new All_628X_7598CDao(all_628X_7598CDaoConfig, this);
        all_628X_8598Dao = new All_628X_8598Dao(all_628X_8598DaoConfig, this);
        all_628X_ForeignDao = new All_628X_ForeignDao(all_628X_ForeignDaoConfig, this);
        all_628X_VietnamDao = new All_628X_VietnamDao(all_628X_VietnamDaoConfig, this);
        home_628DDao = new Home_628DDao(home_628DDaoConfig, this);
        home_628RDao = new Home_628RDao(home_628RDaoConfig, this);
        home_628X_7598CDao = new Home_628X_7598CDao(home_628X_7598CDaoConfig, this);
        home_628X_8598Dao = new Home_628X_8598Dao(home_628X_8598DaoConfig, this);
        home_628X_ForeignDao = new Home_628X_ForeignDao(home_628X_ForeignDaoConfig, this);
        home_628X_VietnamDao = new Home_628X_VietnamDao(home_628X_VietnamDaoConfig, this);
        more_628DDao = new More_628DDao(more_628DDaoConfig, this);
        more_628RDao = new More_628RDao(more_628RDaoConfig, this);
        more_628X_7598CDao = new More_628X_7598CDao(more_628X_7598CDaoConfig, this);
        more_628X_8598Dao = new More_628X_8598Dao(more_628X_8598DaoConfig, this);
        more_628X_ForeignDao = new More_628X_ForeignDao(more_628X_ForeignDaoConfig, this);
        more_628X_VietnamDao = new More_628X_VietnamDao(more_628X_VietnamDaoConfig, this);

        // Registration by entity class lets the base session's generic methods, such as
        // insert(entity), find the right DAO from the object's class. An entity class not
        // registered here cannot be handled through those methods.
        registerDao(Add_628D.class, add_628DDao);
        registerDao(Add_628R.class, add_628RDao);
        registerDao(Add_628X_7598C.class, add_628X_7598CDao);
        registerDao(Add_628X_8598.class, add_628X_8598Dao);
        registerDao(Add_628X_Foreign.class, add_628X_ForeignDao);
        registerDao(Add_628X_Vietnam.class, add_628X_VietnamDao);
        registerDao(All_628D.class, all_628DDao);
        registerDao(All_628R.class, all_628RDao);
        registerDao(All_628X_7598C.class, all_628X_7598CDao);
        registerDao(All_628X_8598.class, all_628X_8598Dao);
        registerDao(All_628X_Foreign.class, all_628X_ForeignDao);
        // All_628X_Vietnam objects go to all_628X_VietnamDao, whose column mapping and key
        // handling are defined in All_628X_VietnamDao.
        registerDao(All_628X_Vietnam.class, all_628X_VietnamDao);
        registerDao(Home_628D.class, home_628DDao);
        registerDao(Home_628R.class, home_628RDao);
        registerDao(Home_628X_7598C.class, home_628X_7598CDao);
        registerDao(Home_628X_8598.class, home_628X_8598Dao);
        registerDao(Home_628X_Foreign.class, home_628X_ForeignDao);
        registerDao(Home_628X_Vietnam.class, home_628X_VietnamDao);
        registerDao(More_628D.class, more_628DDao);
        registerDao(More_628R.class, more_628RDao);
        registerDao(More_628X_7598C.class, more_628X_7598CDao);
        registerDao(More_628X_8598.class, more_628X_8598Dao);
        registerDao(More_628X_Foreign.class, more_628X_ForeignDao);
        registerDao(More_628X_Vietnam.class, more_628X_VietnamDao);
    }

    /**
     * Like every getter below, returns the field set in the constructor; nothing is created or
     * looked up, so repeated calls are cheap and return the same object.
     */
    public Add_628DDao getAdd_628DDao() {
        return add_628DDao;
    }

    public Add_628RDao getAdd_628RDao() {
        return add_628RDao;
    }

    public Add_628X_7598CDao getAdd_628X_7598CDao() {
        return add_628X_7598CDao;
    }

    public Add_628X_8598Dao getAdd_628X_8598Dao() {
        return add_628X_8598Dao;
    }

    public Add_628X_ForeignDao getAdd_628X_ForeignDao() {
        return add_628X_ForeignDao;
    }

    public Add_628X_VietnamDao getAdd_628X_VietnamDao() {
        return add_628X_VietnamDao;
    }

    public All_628DDao getAll_628DDao() {
        return all_628DDao;
    }

    public All_628RDao getAll_628RDao() {
        return all_628RDao;
    }

    public All_628X_7598CDao getAll_628X_7598CDao() {
        return all_628X_7598CDao;
    }

    public All_628X_8598Dao getAll_628X_8598Dao() {
        return all_628X_8598Dao;
    }

    public All_628X_ForeignDao getAll_628X_ForeignDao() {
        return all_628X_ForeignDao;
    }

    /**
     * Entry point for reading and writing all_628x_vietnam rows; entities it loads share this
     * session's identity scope, so with the default Session scope a second load of the same _id
     * returns the cached object.
     */
    public All_628X_VietnamDao getAll_628X_VietnamDao() {
        return all_628X_VietnamDao;
    }

    public Home_628DDao getHome_628DDao() {
        return home_628DDao;
    }

    public Home_628RDao getHome_628RDao() {
        return home_628RDao;
    }

    public Home_628X_7598CDao getHome_628X_7598CDao() {
        return home_628X_7598CDao;
    }

    public Home_628X_8598Dao getHome_628X_8598Dao() {
        return home_628X_8598Dao;
    }

    public Home_628X_ForeignDao getHome_628X_ForeignDao() {
        return home_628X_ForeignDao;
    }

    public Home_628X_VietnamDao getHome_628X_VietnamDao() {
        return home_628X_VietnamDao;
    }

    public More_628DDao getMore_628DDao() {
        return more_628DDao;
    }

    public More_628RDao getMore_628RDao() {
        return more_628RDao;
    }

    public More_628X_7598CDao getMore_628X_7598CDao() {
        return more_628X_7598CDao;
    }

    public More_628X_8598Dao getMore_628X_8598Dao() {
        return more_628X_8598Dao;
    }

    public More_628X_ForeignDao getMore_628X_ForeignDao() {
        return more_628X_ForeignDao;
    }

    /**
     * Like the others, returns the DAO bound to this session's cloned config; a DAO taken from
     * another session keeps its own cache, so objects loaded through the two are not shared.
     */
    public More_628X_VietnamDao getMore_628X_VietnamDao() {
        return more_628X_VietnamDao;
    }

}
