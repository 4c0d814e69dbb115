/*
 * Deletes todayVideo rows older than a cutoff timestamp for a chosen set of device serials,
 * wrapped as a Callable so a caller can run it off the calling thread. The SQL is built at call
 * time with one placeholder per serial, values are bound by position, and the delete runs in its
 * own transaction before returning Unit.
 */
package com.zalmevex.database.dataBase.model.videos;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOldTodayVideos implements Callable {
     /**
      * Serials to match; each element is cast to String when bound, and the list size fixes the
      * placeholder count.
      */
     public final List deviceSerials;
     public final TodayVideoDao database;
     public final long timeStamp;

     public DeleteOldTodayVideos(TodayVideoDao dao, List deviceSerials, long timeStamp) {
          this.database = dao;
          this.deviceSerials = deviceSerials;
          this.timeStamp = timeStamp;
     }

     @Override // java.util.concurrent.Callable
     public final Object call() {
          StringBuilder builder = StringUtil.newStringBuilder();
          builder.append("DELETE FROM todayVideo WHERE timeStamp < ");
          builder.append("?");
          builder.append(" and deviceSerial in (");
          List list = this.deviceSerials;
          // Writes one comma-separated ? per serial, so two serials give "deviceSerial in (?,?)".
          StringUtil.appendPlaceholders(builder, list.size());
          builder.append(")");
          String sql = builder.toString();
          TodayVideoDao dao = this.database;
          RoomDatabase roomDatabase = dao.database;
          SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(sql);
          compileStatement.bindLong(1, this.timeStamp);
          // Index 1 already holds the timestamp, so serials bind from 2; a null serial binds SQL
          // NULL, which an IN test never matches.
          int i = 2;
          Iterator it = list.iterator();
          while (it.hasNext()) {
               String str = (String) it.next();
               if (str == null) {
                    compileStatement.bindNull(i);
               } else {
                    compileStatement.bindString(i, str);
               }
               i++;
          }
          // If executeUpdateDelete throws, the transaction is never marked successful, so
          // endTransaction in finally rolls it back.
          roomDatabase.beginTransaction();
          try {
               compileStatement.executeUpdateDelete();
               roomDatabase.setTransactionSuccessful();
               return Unit.INSTANCE;
          } finally {
               roomDatabase.endTransaction();
          }
     }
}
