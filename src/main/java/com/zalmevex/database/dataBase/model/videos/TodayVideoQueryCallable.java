/*
 * Runs one of three read queries against the Room database held by TodayVideoDao, with queryType
 * picking how the cursor is turned into a result. Type 0 gives a nullable Boolean from the first
 * cell, type 1 a list of VideosCountModel, and every other value a single TodayVideoIndex or null.
 * Each branch closes its cursor and releases the pooled RoomSQLiteQuery in finally, so an instance
 * serves one call only.
 */
package com.zalmevex.database.dataBase.model.videos;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TodayVideoQueryCallable implements Callable {
     /**
      * Selects the result mapping in call; values other than 0 and 1 all take the default branch.
      */
     public final int queryType;
     public final RoomSQLiteQuery query;
     public final TodayVideoDao database;

     public TodayVideoQueryCallable(TodayVideoDao dao, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
          this.queryType = queryType;
          this.database = dao;
          this.query = roomSQLiteQuery;
     }

     @Override // java.util.concurrent.Callable
     public final Object call() {
          TodayVideoIndex todayVideoIndex;
          switch (this.queryType) {
               case 0:
                    Cursor query = DBUtil.query(this.database.database, this.query, false, null);
                    try {
                         Boolean bool = null;
                         // Null when there are no rows or the first cell is NULL; otherwise any
                         // nonzero int is true, so 3 gives true and 0 gives false.
                         if (query.moveToFirst()) {
                              Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                              if (valueOf != null) {
                                   bool = Boolean.valueOf(valueOf.intValue() != 0);
                              }
                         }
                         return bool;
                    } finally {
                         query.close();
                         // Returns the RoomSQLiteQuery to Room's pool; the query object must not
                         // be reused after this.
                         this.query.release();
                    }
               case 1:
                    Cursor query2 = DBUtil.query(this.database.database, this.query, false, null);
                    try {
                         // The row count only presizes the list; each row maps column 0 (nullable
                         // text) and column 1 (int) into one VideosCountModel.
                         ArrayList arrayList = new ArrayList(query2.getCount());
                         while (query2.moveToNext()) {
                              arrayList.add(new VideosCountModel(query2.isNull(0) ? null : query2.getString(0), query2.getInt(1)));
                         }
                         return arrayList;
                    } finally {
                         query2.close();
                         this.query.release();
                    }
               default:
                    Cursor query3 = DBUtil.query(this.database.database, this.query, false, null);
                    try {
                         // Columns are looked up by name, so the query must select lastTimeStamp,
                         // completed and id or these calls throw.
                         int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "lastTimeStamp");
                         int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "completed");
                         int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                         if (query3.moveToFirst()) {
                              // Only the first row is read; completed becomes true for any nonzero
                              // value, so 1 gives true.
                              todayVideoIndex = new TodayVideoIndex(query3.getLong(columnIndexOrThrow3), query3.getInt(columnIndexOrThrow4) != 0, query3.getInt(columnIndexOrThrow5));
                         } else {
                              todayVideoIndex = null;
                         }
                         return todayVideoIndex;
                    } finally {
                         query3.close();
                         this.query.release();
                    }
          }
     }
}
