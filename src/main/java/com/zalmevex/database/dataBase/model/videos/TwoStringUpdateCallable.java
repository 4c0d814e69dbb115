/*
 * Runs one of two shared todayVideo update statements held by TodayVideoDao, binding the
 * verificationCode field to position 1 and deviceSerial to position 2, then executing inside a
 * database transaction. Variant 0 uses updateCloudStatement and any other variant uses
 * updateStatusStatement; apart from the statement used, the two branches are identical. Each null
 * string is written as SQL NULL. The call returns Unit.INSTANCE and discards the number of rows
 * changed.
 */
package com.zalmevex.database.dataBase.model.videos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TwoStringUpdateCallable  implements Callable {
    // Selects which DAO statement is executed.
    public final int variant;
    public final TodayVideoDao video;
    public final String deviceSerial;
    public final String verificationCode;

    /**
     * Arguments come in the order dao, verificationCode, serial, variant, and the two strings are
     * bound in that same order; swapping them at a call site swaps the two positions.
     */
    public TwoStringUpdateCallable(TodayVideoDao todayVideoDao, String verificationCode, String deviceSerial, int i) {
        this.variant = i;
        this.video = todayVideoDao;
        this.verificationCode = verificationCode;
        this.deviceSerial = deviceSerial;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                TodayVideoDao todayVideoDao = this.video;
                SharedSQLiteStatement sharedSQLiteStatement = todayVideoDao.updateCloudStatement;
                RoomDatabase roomDatabase = todayVideoDao.database;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // Position 1 is always filled from verificationCode, whichever statement the
                // variant chooses.
                String code = this.verificationCode;
                if (code == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, code);
                }
                String serial = this.deviceSerial;
                if (serial == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, serial);
                }
                // The transaction commits only when setTransactionSuccessful runs; if
                // executeUpdateDelete throws, endTransaction rolls the update back, and the outer
                // finally then releases the shared statement.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        // Returns the Kotlin Unit singleton in place of a result, so the
                        // affected-row count from executeUpdateDelete is lost.
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            // Taken for every variant other than 0; the binding and transaction steps match the
            // first branch exactly.
            default:
                TodayVideoDao dao = this.video;
                SharedSQLiteStatement statusStatement = dao.updateStatusStatement;
                RoomDatabase db = dao.database;
                SupportSQLiteStatement statement = statusStatement.acquire();
                String codeValue = this.verificationCode;
                if (codeValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, codeValue);
                }
                String serialValue = this.deviceSerial;
                if (serialValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serialValue);
                }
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
                    statusStatement.release(statement);
                }
        }
    }
}
