package com.zalmevex.database.dataBase.model.videos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of two single-long deletes on a TodayVideoDao: variant 0 removes todayVideo rows older
 * than the value, any other variant removes todayVideoIndex rows older than it.
 */
public final class DeleteByTimestampCallable implements Callable {
    // Selects which body runs; the target's type depends on it.
    public final int variant;
    public final Object target;
    public final long timeStamp;

    /**
     * The argument order is variant, value, target. The value is the only bound parameter.
     */
    public DeleteByTimestampCallable(int i, long timeStamp, Object obj) {
        this.variant = i;
        this.target = obj;
        this.timeStamp = timeStamp;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                TodayVideoDao todayVideoDao = (TodayVideoDao) this.target;
                SharedSQLiteStatement sharedSQLiteStatement = todayVideoDao.deleteOldStatement;
                RoomDatabase roomDatabase = todayVideoDao.database;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // The long is the statement's only parameter, at position 1.
                acquire.bindLong(1, this.timeStamp);
                // As in the other callables, the statement is always released and the delete is
                // rolled back unless setTransactionSuccessful was reached.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            default:
                TodayVideoDao dao = (TodayVideoDao) this.target;
                SharedSQLiteStatement deleteStatement = dao.deleteByIdStatement;
                RoomDatabase db = dao.database;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // Same structure as case 0, but runs deleteByIdStatement with the value at
                // position 1.
                statement.bindLong(1, this.timeStamp);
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
                    deleteStatement.release(statement);
                }
        }
    }
}
