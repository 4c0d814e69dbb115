/*
 * Room database implementation backed by a single table, AnalyticsEntity. createOpenHelper wraps
 * an AnalyticsDbOpenCallback in RoomOpenHelper and passes it to the configured SQLite helper
 * factory. analyticsDao builds one DAO per database instance on first use, guarded by
 * double-checked locking and a volatile field. clearAllTables empties the table in a transaction,
 * then checkpoints and vacuums.
 */
package com.zalmevex.clickstream.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement;
import com.zalmevex.database.dataBase.model.videos.EntityInserter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics2.AnalyticsDaoProvider;
import app.analytics2.AnalyticsDbOpenCallback;
import app.analytics2.AnalyticsDao;

public final class AnalyticsDb_Impl extends AnalyticsDb {

    /**
     * Null until analyticsDao first runs; volatile so the unlocked read there sees the DAO only
     * after all its fields are set.
     */
    public volatile AnalyticsDao analyticsDao;

    // Accessors for the protected RoomDatabase state.
    public static List getCallbacksForDestructiveMigration(AnalyticsDb_Impl impl) {
        // The three getCallbacksFor accessors all return the same mCallbacks list object,
        // whichever one is called.
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(AnalyticsDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AnalyticsDb_Impl impl, SupportSQLiteDatabase database) {
        // Overwrites the protected database field directly, without closing any earlier value.
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(AnalyticsDb_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getCallbacksForOpen(AnalyticsDb_Impl impl) {
        return impl.mCallbacks;
    }

    // androidx.room.RoomDatabase
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; AnalyticsEntity is the only table watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AnalyticsEntity");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room rejects this call on the main thread, unless main-thread queries were allowed,
        // before any SQL runs.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `AnalyticsEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // In finally, so it runs even if the DELETE throws; a FULL checkpoint moves the
            // write-ahead log into the main file, and the cursor is closed at once since no rows
            // are read.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a transaction the
            // caller opened is still active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }


    // com.zalmevex.clickstream.db.AnalyticsDb
    @Override
    public final AnalyticsDao analyticsDao() {
        AnalyticsDao analyticsStore;
        // Lock-free fast path once the DAO exists.
        if (this.analyticsDao != null) {
            return this.analyticsDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads that both saw null build only one DAO.
            if (this.analyticsDao == null) {
                AnalyticsDao store = new AnalyticsDao();
                // Fields are filled before the volatile assignment below, so no reader gets a
                // half-wired DAO.
                store.context = this;
                store.logger = new EntityInserter(this, 2);
                store.connectionSource = new AnalyticsDaoProvider(this, 0);
                store.callbacks = new DeleteOrUpdateStatement(this, 10);
                new DeleteOrUpdateStatement(this, 11);
                this.analyticsDao = store;
            }
            analyticsStore = this.analyticsDao;
        }
        return analyticsStore;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AnalyticsDbOpenCallback(this), "6e8207c1533d21fec45e43a7ab770981", "f1e9d89bb513437369bf66ad5c4d6ace");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // AnalyticsDao maps to an empty list: it needs no type converters.
        HashMap hashMap = new HashMap();
        List emptyList = Collections.emptyList();
        hashMap.put(AnalyticsDao.class, emptyList);
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }
}
