/*
 * Holds the user and record DAOs for one database session. It is built by DaoMaster.newSession,
 * from the configs DaoMaster registered, and each session gets its own copies of those configs, so
 * entity caches are not shared between sessions.
 */
package com.cybevia.android.lib_common.db;

import com.cybevia.android.lib_common.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database (greenDAO).
 */
public class DaoSession extends AbstractDaoSession {
    private final UserBeanDao userBeanDao;
    private final RecordDao recordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that the identity scope set next belongs to this session only;
        // setting it on the shared config would tie every session to one cache.
        DaoConfig userBeanConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanConfig.initIdentityScope(type);
        // The same clone-then-scope steps as for the user config; each entity needs its own pair.
        DaoConfig recordConfig = daoConfigMap.get(RecordDao.class).clone();
        recordConfig.initIdentityScope(type);
        // The DAOs are made only after their configs carry an identity scope, because they take
        // that config when they are built.
        userBeanDao = new UserBeanDao(userBeanConfig, this);
        recordDao = new RecordDao(recordConfig, this);
        // Maps the entity class to its DAO, so the session's generic methods taking an entity can
        // find the right DAO.
        registerDao(UserBean.class, userBeanDao);
        registerDao(Record.class, recordDao);
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }
}
