/*
 * Room database implementation over eight tables, from cameraInfo to LogStore. createOpenHelper
 * wraps a DatabaseSchemaDelegate in RoomOpenHelper and hands it to the configured SQLite helper
 * factory. Every DAO accessor creates its DAO once per database instance, using double-checked
 * locking on this and a volatile field to publish it. clearAllTables wipes all eight tables in one
 * transaction, then checkpoints the write-ahead log and vacuums. Public static methods give
 * outside code the protected callback list, database field and invalidation tracker setup.
 */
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

import app.camera.data.CameraEzCacheDao;
import app.camera.data.CameraInfoDao;
import app.camera.data.CameraMwCacheDao;
import app.camera.data.CoachMarkDao;
import app.camera.data.DeviceDataDao;
import app.camera.data.LogStoreDao;
import com.zalmevex.database.dataBase.model.videos.TodayVideoDao;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * One field per DAO, each null until its accessor first runs; volatile means the unlocked
     * check in the accessor sees a DAO only after its constructor has finished.
     */
    public volatile CameraEzCacheDao _cameraEzCacheDao;
    public volatile CameraInfoDao _cameraInfoDao;
    public volatile CameraMwCacheDao _cameraMwCacheDao;
    public volatile CoachMarkDao _coachMarkDao;
    public volatile DeviceDataDao _deviceDataDao;
    public volatile LogStoreDao _logStoreDao;
    public volatile TodayVideoDao _todayVideoDao;

    // Accessors for the protected RoomDatabase state.
    public static List getCallbacksForDestructiveMigration(AppDataBase_Impl impl) {
        // getCallbacksForDestructiveMigration, getCallbacksForCreate and getCallbacksForOpen all
        // return the same mCallbacks list object.
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(AppDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDataBase_Impl impl, SupportSQLiteDatabase database) {
        // Overwrites the protected database field directly, without closing any earlier value.
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(AppDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDataBase_Impl impl, SupportSQLiteDatabase database) {
        // Forwards to RoomDatabase's tracker setup for the given open database.
        impl.internalInitInvalidationTracker(database);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; these eight tables are the ones watched for changes, matching
        // the DELETE list in clearAllTables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "cameraInfo", "deviceData", "userCoachMarkData", "todayVideo", "todayVideoIndex", "CameraEzCache", "CameraMwCache", "LogStore");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room rejects this call on the main thread, unless main-thread queries were allowed,
        // before any SQL runs.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight DELETEs share this transaction: if any one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every earlier
            // delete too.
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
            // In finally, so it runs even after a failed delete; a FULL checkpoint moves the
            // write-ahead log into the main file, and the cursor is closed unread.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a transaction the
            // caller opened is still active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Every DAO accessor in this class follows this shape: unlocked read, then a locked recheck
     * and create.
     */
    @Override
    public final LogStoreDao logStoreDao() {
        LogStoreDao logStoreDao;
        // Fast path with no locking once the DAO exists.
        if (this._logStoreDao != null) {
            return this._logStoreDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads that both saw null create only one
            // LogStoreDao.
            if (this._logStoreDao == null) {
                this._logStoreDao = new LogStoreDao(this);
            }
            logStoreDao = this._logStoreDao;
        }
        return logStoreDao;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper wraps the schema delegate and becomes the SQLite helper's callback, so
        // create, upgrade and open events go through it.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DatabaseSchemaDelegate(this), "0b4ae2ff689181f2036f784a50a03cd9", "95f776e0edb0d81a25b428b64e4be7b0");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configuration's factory builds the helper under the configuration's database name.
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
                // The constructor builds the inserter and statements, so a thread reading the
                // volatile field never sees a partly built DAO.
                this._cameraInfoDao = new CameraInfoDao(this);
            }
            cameraInfoDao = this._cameraInfoDao;
        }
        return cameraInfoDao;
    }

    @Override // com.zalmevex.database.dataBase.AppDataBase
    public final CameraMwCacheDao cameraMwCacheDao() {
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

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // All seven DAO classes map to empty lists, so none needs a type converter; the two local
        // lists serve the same purpose as the inline calls.
        HashMap hashMap = new HashMap();
        List emptyList = Collections.emptyList();
        List emptyList2 = Collections.emptyList();
        hashMap.put(CameraInfoDao.class, Collections.emptyList());
        hashMap.put(DeviceDataDao.class, Collections.emptyList());
        hashMap.put(CameraMwCacheDao.class, emptyList);
        hashMap.put(TodayVideoDao.class, Collections.emptyList());
        hashMap.put(LogStoreDao.class, Collections.emptyList());
        hashMap.put(CoachMarkDao.class, emptyList2);
        hashMap.put(CameraEzCacheDao.class, Collections.emptyList());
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
                this._deviceDataDao = new DeviceDataDao(this);
            }
            deviceDataDao = this._deviceDataDao;
        }
        return deviceDataDao;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * No auto-migrations; the map argument is not read.
     */
    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final CameraEzCacheDao cameraEZCacheDao() {
        CameraEzCacheDao cameraEzCacheDao;
        if (this._cameraEzCacheDao != null) {
            return this._cameraEzCacheDao;
        }
        synchronized (this) {
            if (this._cameraEzCacheDao == null) {
                // Published fully built, so the lock-free read above never returns a partial DAO.
                this._cameraEzCacheDao = new CameraEzCacheDao(this);
            }
            cameraEzCacheDao = this._cameraEzCacheDao;
        }
        return cameraEzCacheDao;
    }

    @Override
    public final TodayVideoDao todayVideoDao() {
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

    /**
     * Returns the CoachMarkDao held in _coachMarkDao under the name mwCacheDao, built on first
     * call like the other DAOs.
     */
    @Override // com.zalmevex.database.dataBase.AppDataBase
    public final CoachMarkDao mwCacheDao() {
        CoachMarkDao coachMarkDao;
        if (this._coachMarkDao != null) {
            return this._coachMarkDao;
        }
        synchronized (this) {
            if (this._coachMarkDao == null) {
                this._coachMarkDao = new CoachMarkDao(this);
            }
            coachMarkDao = this._coachMarkDao;
        }
        return coachMarkDao;
    }
}
