/*
 * Runs the DAO's shared update statement with a video id, timestamp, device serial and completed
 * flag, wrapped as a Callable returning Unit. The statement is acquired from and released back to
 * the DAO's SharedSQLiteStatement, and the write runs in a transaction.
 */
package com.zalmevex.database.dataBase.model.videos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTodayVideoTask implements Callable {
     public final TodayVideoDao database;
     public final int videoId;
     public final long timeStamp;
     public final String deviceSerial;
     /**
      * Bound as a long at position 4.
      */
     public final int completed;

     public UpdateTodayVideoTask(TodayVideoDao dao, int videoId, long timeStamp, String deviceSerial, int completed) {
          this.database = dao;
          this.videoId = videoId;
          this.timeStamp = timeStamp;
          this.deviceSerial = deviceSerial;
          this.completed = completed;
     }

     @Override // java.util.concurrent.Callable
     public final Object call() {
          TodayVideoDao dao = this.database;
          SharedSQLiteStatement sharedSQLiteStatement = dao.updateStatement;
          RoomDatabase roomDatabase = dao.database;
          // Positions 1 to 4 must match the placeholder order in the statement's SQL; a null
          // serial binds SQL NULL at position 3.
          SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
          acquire.bindLong(1, this.videoId);
          acquire.bindLong(2, this.timeStamp);
          String str = this.deviceSerial;
          if (str == null) {
               acquire.bindNull(3);
          } else {
               acquire.bindString(3, str);
          }
          acquire.bindLong(4, this.completed);
          // The outer finally releases the statement even if the transaction fails; the inner
          // finally rolls back when setTransactionSuccessful was not reached.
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
     }
}
