package com.zalmevex.database.dataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics2.AnalyticsDaoProvider;
import app.camera.data.AppContextHolder;
import dao.CameraInfoDao;
import dao.CameraMwCacheDao;
import dao.DeviceDataDao;
import app.camera.data.ResourceHolder;
import dao.TodayVideoIndexDao;
import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement;
import com.zalmevex.database.dataBase.model.videos.EntityInserter;
import com.zalmevex.database.dataBase.model.videos.TodayVideoDao;

/**
 * Room database over eight tables; each DAO is created at most once under the instance lock and
 * cached.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile fields let each getter's lock-free first check read a fully built DAO.
     */
    public volatile AppContextHolder _cameraEzCacheDao;
    public volatile CameraInfoDao _cameraInfoDao;
    public volatile CameraMwCacheDao _cameraMwCacheDao;
    public volatile DeviceDataDao _deviceDataDao;
    public volatile ResourceHolder _logStoreDao;
    public volatile TodayVideoDao _todayVideoDao;
    public volatile TodayVideoIndexDao _todayVideoIndexDao;

    // Accessors for the protected RoomDatabase state.
    public static List getCallbacksForDestructiveMigration(AppDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(AppDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDataBase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(AppDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Tables watched for invalidation; keep this list in step with the schema and the DELETE
        // list in clearAllTables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "cameraInfo", "deviceData", "userCoachMarkData", "todayVideo", "todayVideoIndex", "CameraEzCache", "CameraMwCache", "LogStore");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Refused on the main thread because emptying eight tables, checkpointing and VACUUM block
        // on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction, so a failure part way leaves every table as
            // it was.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `cameraInfo`");
            writableDatabase.execSQL("DELETE FROM `deviceData`");
            writableDatabase.execSQL("DELETE FROM `userCoachMarkData`");
            writableDatabase.execSQL("DELETE FROM `todayVideo`");
            writableDatabase.execSQL("DELETE FROM `todayVideoIndex`");
            writableDatabase.execSQL("DELETE FROM `CameraEzCache`");
            writableDatabase.execSQL("DELETE FROM `CameraMwCache`");
            writableDatabase.execSQL("DELETE FROM `LogStore`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the deleted pages leave the WAL before VACUUM rewrites
            // the file.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ResourceHolder getLogStoreDao() {
        ResourceHolder resourceHolder;
        // Fast path without the lock; the recheck below stops two threads from each creating a
        // DAO.
        if (this._logStoreDao != null) {
            return this._logStoreDao;
        }
        synchronized (this) {
            if (this._logStoreDao == null) {
                this._logStoreDao = new ResourceHolder(this);
            }
            resourceHolder = this._logStoreDao;
        }
        return resourceHolder;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The schema identity hashes are checked by RoomOpenHelper when the database is opened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DatabaseSchemaDelegate(this), "0b4ae2ff689181f2036f784a50a03cd9", "95f776e0edb0d81a25b428b64e4be7b0");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final CameraInfoDao cameraInfoDao() {
        CameraInfoDao cameraInfoDao;
        if (this._cameraInfoDao != null) {
            return this._cameraInfoDao;
        }
        synchronized (this) {
            if (this._cameraInfoDao == null) {
                CameraInfoDao cameraInfoDao2 = new CameraInfoDao();
                cameraInfoDao2.database = this;
                cameraInfoDao2.inserter = new EntityInserter(this, 4);
                new AnalyticsDaoProvider(this, 1);
                cameraInfoDao2.recentMessagesStatement = new DeleteOrUpdateStatement(this, 13);
                cameraInfoDao2.fieldNameStatement = new DeleteOrUpdateStatement(this, 14);
                // Assigned only after its fields are set, so a thread reading the volatile field
                // never sees a partly built DAO.
                this._cameraInfoDao = cameraInfoDao2;
            }
            cameraInfoDao = this._cameraInfoDao;
        }
        return cameraInfoDao;
    }

    @Override // com.zalmevex.database.dataBase.AppDataBase
    public final TodayVideoIndexDao cameraMwCacheDao() {
        TodayVideoIndexDao todayVideoIndexDao2;
        if (this._todayVideoIndexDao != null) {
            return this._todayVideoIndexDao;
        }
        synchronized (this) {
            if (this._todayVideoIndexDao == null) {
                TodayVideoIndexDao todayVideoIndexDao = new TodayVideoIndexDao(0);
                todayVideoIndexDao.database = this;
                todayVideoIndexDao.inserter = new EntityInserter(this, 5);
                todayVideoIndexDao.updateStatement = new DeleteOrUpdateStatement(this, 15);
                // Published after the inserter and update statement are attached, for the same
                // reason as the other getters.
                this._todayVideoIndexDao = todayVideoIndexDao;
            }
            todayVideoIndexDao2 = this._todayVideoIndexDao;
        }
        return todayVideoIndexDao2;
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Every DAO class maps to an empty list, so none of them requires a type converter.
        HashMap hashMap = new HashMap();
        List emptyList = Collections.emptyList();
        List emptyList2 = Collections.emptyList();
        hashMap.put(CameraInfoDao.class, Collections.emptyList());
        hashMap.put(DeviceDataDao.class, Collections.emptyList());
        hashMap.put(CameraMwCacheDao.class, emptyList);
        hashMap.put(TodayVideoDao.class, Collections.emptyList());
        hashMap.put(ResourceHolder.class, Collections.emptyList());
        hashMap.put(TodayVideoIndexDao.class, emptyList2);
        hashMap.put(AppContextHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.zalmevex.database.dataBase.AppDataBase
    public final DeviceDataDao deviceDataDao() {
        DeviceDataDao deviceDataDao;
        if (this._deviceDataDao != null) {
            return this._deviceDataDao;
        }
        synchronized (this) {
            if (this._deviceDataDao == null) {
                DeviceDataDao deviceDataDao2 = new DeviceDataDao(0);
                deviceDataDao2.database = this;
                deviceDataDao2.inserter = new EntityInserter(this, 6);
                deviceDataDao2.coachMarkStatement = new DeleteOrUpdateStatement(this, 16);
                // Stored only once fully built, so the lock-free read above never returns a
                // partial DAO.
                this._deviceDataDao = deviceDataDao2;
            }
            deviceDataDao = this._deviceDataDao;
        }
        return deviceDataDao;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto migrations are declared, so no migration specs are needed.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final AppContextHolder getCameraEzCacheDao() {
        AppContextHolder appContextHolder;
        if (this._cameraEzCacheDao != null) {
            return this._cameraEzCacheDao;
        }
        synchronized (this) {
            if (this._cameraEzCacheDao == null) {
                AppContextHolder appContextHolder2 = new AppContextHolder();
                appContextHolder2.database = this;
                appContextHolder2.inserter = new EntityInserter(this, 7);
                new DeleteOrUpdateStatement(this, 17);
                // Published after the database and inserter are attached, so the lock-free read
                // above never returns a partial DAO.
                this._cameraEzCacheDao = appContextHolder2;
            }
            appContextHolder = this._cameraEzCacheDao;
        }
        return appContextHolder;
    }

    @Override
    public final TodayVideoDao getTodayVideoDao() {
        TodayVideoDao todayVideoDao;
        if (this._todayVideoDao != null) {
            return this._todayVideoDao;
        }
        synchronized (this) {
            if (this._todayVideoDao == null) {
                this._todayVideoDao = new TodayVideoDao(this);
            }
            todayVideoDao = this._todayVideoDao;
        }
        return todayVideoDao;
    }

    @Override // com.zalmevex.database.dataBase.AppDataBase
    public final CameraMwCacheDao getCameraMwCacheDao() {
        CameraMwCacheDao cameraMwCacheDao;
        if (this._cameraMwCacheDao != null) {
            return this._cameraMwCacheDao;
        }
        synchronized (this) {
            if (this._cameraMwCacheDao == null) {
                this._cameraMwCacheDao = new CameraMwCacheDao(this);
            }
            cameraMwCacheDao = this._cameraMwCacheDao;
        }
        return cameraMwCacheDao;
    }
}
