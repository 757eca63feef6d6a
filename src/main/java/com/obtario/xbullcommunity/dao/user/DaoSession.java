/*
 * Builds a working set of seven DAOs from the master's config map. For each DAO it clones the
 * registered config, gives the copy an identity scope of the requested type, constructs the DAO on
 * it and registers it under its entity class; the getters then hand out those same instances for
 * the session's life.
 */
package com.obtario.xbullcommunity.dao.user;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** Holds one DAO per entity, sharing the identity scope. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each owns the identity scope set up in the constructor.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig communityInfoDaoConfig;
    private final DaoConfig devicesInfoDaoConfig;
    private final DaoConfig userKeyDaoConfig;
    private final DaoConfig userTypeDaoConfig;
    private final DaoConfig cardsDaoConfig;
    private final DaoConfig romeMemberDaoConfig;

    private final UserInfoDao userInfoDao;
    private final CommunityInfoDao communityInfoDao;
    private final DevicesInfoDao devicesInfoDao;
    private final UserKeyDao userKeyDao;
    private final UserTypeDao userTypeDao;
    private final CardsDao cardsDao;
    private final RomeMemberDao romeMemberDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config, so two
        // sessions built from one DaoMaster do not share a scope; a missing map entry throws
        // NullPointerException here.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        communityInfoDaoConfig = daoConfigMap.get(CommunityInfoDao.class).clone();
        communityInfoDaoConfig.initIdentityScope(type);

        devicesInfoDaoConfig = daoConfigMap.get(DevicesInfoDao.class).clone();
        devicesInfoDaoConfig.initIdentityScope(type);

        userKeyDaoConfig = daoConfigMap.get(UserKeyDao.class).clone();
        userKeyDaoConfig.initIdentityScope(type);

        userTypeDaoConfig = daoConfigMap.get(UserTypeDao.class).clone();
        userTypeDaoConfig.initIdentityScope(type);

        cardsDaoConfig = daoConfigMap.get(CardsDao.class).clone();
        cardsDaoConfig.initIdentityScope(type);

        romeMemberDaoConfig = daoConfigMap.get(RomeMemberDao.class).clone();
        romeMemberDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each receives this session
        // as its owner.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        communityInfoDao = new CommunityInfoDao(communityInfoDaoConfig, this);
        devicesInfoDao = new DevicesInfoDao(devicesInfoDaoConfig, this);
        userKeyDao = new UserKeyDao(userKeyDaoConfig, this);
        userTypeDao = new UserTypeDao(userTypeDaoConfig, this);
        cardsDao = new CardsDao(cardsDaoConfig, this);
        romeMemberDao = new RomeMemberDao(romeMemberDaoConfig, this);

        // Maps entity class to DAO so the generic entity methods of AbstractDaoSession can find
        // the right DAO from an object's class.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(CommunityInfo.class, communityInfoDao);
        registerDao(DevicesInfo.class, devicesInfoDao);
        registerDao(UserKey.class, userKeyDao);
        registerDao(UserType.class, userTypeDao);
        registerDao(Cards.class, cardsDao);
        registerDao(RomeMember.class, romeMemberDao);
    }

    /**
     * Returns the same instance on every call.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public CommunityInfoDao getCommunityInfoDao() {
        return communityInfoDao;
    }

    public DevicesInfoDao getDevicesInfoDao() {
        return devicesInfoDao;
    }

    public UserKeyDao getUserKeyDao() {
        return userKeyDao;
    }

    public UserTypeDao getUserTypeDao() {
        return userTypeDao;
    }

    public CardsDao getCardsDao() {
        return cardsDao;
    }

    public RomeMemberDao getRomeMemberDao() {
        return romeMemberDao;
    }
}
