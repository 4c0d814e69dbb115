/*
 * Runs one of two shared todayVideo update statements held by TodayVideoDao, binding a timestamp,
 * a device serial and a cloud flag to positions 1, 2 and 3, all inside a database transaction.
 * Variant 0 uses updateBookMarkStatement and any other variant uses updateUploadStatement; both
 * branches follow the same order of acquire, bind, begin, execute, mark successful, end and
 * release. The call returns Unit.INSTANCE and discards the affected-row count.
 */
package com.zalmevex.database.dataBase.model.videos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LongStringBoolUpdateCallable implements Callable {
    // Selects which DAO statement is executed.
    public final int variant;
    public final TodayVideoDao video;
    public final String deviceSerial;
    public final boolean isCloud;
    public final long timeStamp;

    /**
     * The argument order is dao, timestamp, serial, cloud flag, variant; only the last one chooses
     * the statement.
     */
    public LongStringBoolUpdateCallable(TodayVideoDao todayVideoDao, long timeStamp, String deviceSerial, boolean isCloud, int i) {
        this.variant = i;
        this.video = todayVideoDao;
        this.timeStamp = timeStamp;
        this.deviceSerial = deviceSerial;
        this.isCloud = isCloud;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                TodayVideoDao todayVideoDao = this.video;
                SharedSQLiteStatement sharedSQLiteStatement = todayVideoDao.updateBookMarkStatement;
                RoomDatabase roomDatabase = todayVideoDao.database;
                // acquire hands out the DAO's shared compiled statement; the outer finally gives
                // it back only after the transaction has ended.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, this.timeStamp);
                String serial = this.deviceSerial;
                // A null serial is written as SQL NULL at position 2.
                if (serial == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, serial);
                }
                // The cloud flag becomes 1 for true and 0 for false.
                acquire.bindLong(3, this.isCloud ? 1L : 0L);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the change back before the exception leaves call.
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            // Taken for every variant other than 0, with the same three bindings in the same
            // positions.
            default:
                TodayVideoDao dao = this.video;
                SharedSQLiteStatement uploadStatement = dao.updateUploadStatement;
                RoomDatabase db = dao.database;
                SupportSQLiteStatement statement = uploadStatement.acquire();
                statement.bindLong(1, this.timeStamp);
                String serialValue = this.deviceSerial;
                if (serialValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serialValue);
                }
                statement.bindLong(3, this.isCloud ? 1L : 0L);
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    uploadStatement.release(statement);
                }
        }
    }
}
