/*
 * Runs a caller-built SupportSQLiteQuery against the DAO's database, with queryType choosing the
 * result shape. Type 0 maps every row through TodayVideoDao.readTodayVideo into a list; any other
 * type reads one nullable Integer from the first cell. Each branch closes its cursor on both
 * success and failure.
 */
package com.zalmevex.database.dataBase.model.videos;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class VideoQueryCallable implements Callable {
     public final int queryType;
     public final SupportSQLiteQuery query;
     public final TodayVideoDao database;

     public VideoQueryCallable(TodayVideoDao dao, SimpleSQLiteQuery simpleSQLiteQuery, int queryType) {
          this.queryType = queryType;
          this.database = dao;
          this.query = simpleSQLiteQuery;
     }

     @Override // java.util.concurrent.Callable
     public final Object call() {
          switch (this.queryType) {
               case 0:
                    TodayVideoDao dao = this.database;
                    Cursor query = DBUtil.query(dao.database, this.query, false, null);
                    try {
                         ArrayList arrayList = new ArrayList(query.getCount());
                         // An empty result gives an empty list, never null.
                         while (query.moveToNext()) {
                              arrayList.add(TodayVideoDao.readTodayVideo(dao, query));
                         }
                         return arrayList;
                    } finally {
                         query.close();
                    }
               default:
                    Cursor query2 = DBUtil.query(this.database.database, this.query, false, null);
                    try {
                         // Null when there are no rows or the first cell is NULL; otherwise the
                         // int value, so a count of 5 returns 5.
                         Integer valueOf = query2.moveToFirst() ? query2.isNull(0) ? null : Integer.valueOf(query2.getInt(0)) : null;
                         query2.close();
                         return valueOf;
                    } catch (Throwable th) {
                         query2.close();
                         throw th;
                    }
          }
     }
}
