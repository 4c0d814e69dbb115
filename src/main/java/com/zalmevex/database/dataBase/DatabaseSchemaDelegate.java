/*
 * Defines and checks the on-disk layout of eight SQLite tables for a Room database and passes
 * lifecycle events to the database object. For a new file, Room's open helper calls
 * createAllTables and then onCreate. When it discards old data, it may call dropAllTables before
 * recreating the tables, and it calls onPreMigrate, onPostMigrate and onValidateSchema around
 * migrations. onOpen runs on every open and hands the live connection to the shared
 * AppDataBase_Impl before user callbacks run. The SQL in createAllTables, the expected column maps
 * in onValidateSchema and the version passed to the superclass describe the same schema and must
 * change together.
 */
package com.zalmevex.database.dataBase;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open-helper delegate holding the version 9 schema; each override works on the raw
 * SupportSQLiteDatabase rather than through data access objects.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  /**
   * Database object that every lifecycle method here reads callback lists from and stores the
   * connection on, through static accessors on AppDataBase_Impl.
   */
  public final AppDataBase_Impl appDatabase;

  public DatabaseSchemaDelegate(AppDataBase_Impl impl) {
    // Schema version 9, which the open helper compares with the version stored in the file to
    // decide whether to create, migrate or rebuild; raise it whenever the table SQL below changes.
    super(9);
    appDatabase = impl;
  }

  /**
   * Creates every table with IF NOT EXISTS, so running it over a partly built file only adds the
   * missing tables and leaves existing ones as they are, even if their layout is stale.
   */
  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // serialNo alone is the key, so a second camera row with the same serial collides instead of
    // adding a row; cameraName is also required.
    db.execSQL("CREATE TABLE IF NOT EXISTS `cameraInfo` (`cameraName` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `verificationCode` TEXT, `vendorName` TEXT, `model` TEXT, `wifiSSID` TEXT, `wifiBSSID` TEXT, `wifiPass` TEXT, PRIMARY KEY(`serialNo`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `deviceData` (`ezvizDeviceType` TEXT, `middlewareDeviceType` TEXT, `deviceName` TEXT, `mobileDeviceType` TEXT NOT NULL, `deviceGroup` TEXT, `cameraImageSmall` TEXT, `cameraImageLarge` TEXT, PRIMARY KEY(`mobileDeviceType`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `userCoachMarkData` (`userId` TEXT NOT NULL, `coachMarkId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`, `coachMarkId`))");
    // The key is timeStamp, deviceSerial and isCloud together, so two clips from one device at the
    // same instant are distinct rows only when one is cloud and the other is not.
    db.execSQL("CREATE TABLE IF NOT EXISTS `todayVideo` (`fileId` TEXT NOT NULL, `duration` INTEGER, `motionTypeHuman` INTEGER, `timeStamp` INTEGER NOT NULL, `uploadStatus` INTEGER, `zone` INTEGER, `unread` INTEGER NOT NULL, `cameraName` TEXT, `isCloud` INTEGER NOT NULL, `verificationCode` TEXT, `alarmId` TEXT, `startTime` INTEGER, `stopTime` INTEGER, `coverPic` TEXT, `downloadPath` TEXT, `encryption` TEXT, `deviceSerial` TEXT NOT NULL, `cameraNo` INTEGER NOT NULL, `iStorageVersion` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `begin` TEXT, `end` TEXT, `type` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `cameraType` TEXT, `ntfTime` INTEGER NOT NULL, `isBookMark` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`, `deviceSerial`, `isCloud`))");
    // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `todayVideoIndex` (`lastTimeStamp` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `CameraEzCache` (`deviceName` TEXT, `deviceModel` TEXT, `uniqueItemId` INTEGER, `deviceType` TEXT, `deviceSerial` TEXT NOT NULL, `verificationCode` TEXT, PRIMARY KEY(`deviceSerial`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `CameraMwCache` (`customName` TEXT, `modelName` TEXT, `serialID` TEXT NOT NULL, `status` TEXT, `renewAllowed` INTEGER, `subscriptionExpiresAt` TEXT, `subscriptionPlanCode` TEXT, `subscriptionPrice` REAL, `subscriptionStatus` TEXT, `subscriptionType` TEXT, `subscriptionValidityType` TEXT, `subscriptionFormatTime` INTEGER, `isPostPaid` INTEGER, `cloudStorageDays` TEXT, PRIMARY KEY(`serialID`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `LogStore` (`tag` TEXT NOT NULL, `code` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`tag`, `code`))");
    // Room's own bookkeeping table, which keeps a single row with id 42.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The open helper reads this identity hash back on later opens to confirm the file matches
    // this schema, so it must stay in step with the hash the helper is given or opening fails.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b4ae2ff689181f2036f784a50a03cd9')");
  }

  /**
   * Used when the open helper discards the old schema instead of migrating; the tables are dropped
   * here, the helper then recreates them, and the destructive-migration callbacks are notified.
   */
  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `cameraInfo`");
    db.execSQL("DROP TABLE IF EXISTS `deviceData`");
    db.execSQL("DROP TABLE IF EXISTS `userCoachMarkData`");
    db.execSQL("DROP TABLE IF EXISTS `todayVideo`");
    db.execSQL("DROP TABLE IF EXISTS `todayVideoIndex`");
    db.execSQL("DROP TABLE IF EXISTS `CameraEzCache`");
    db.execSQL("DROP TABLE IF EXISTS `CameraMwCache`");
    db.execSQL("DROP TABLE IF EXISTS `LogStore`");
    // Callbacks run only after all eight drops, so a callback sees no app tables; a null list
    // means none were registered and the loop is skipped.
    List list = AppDataBase_Impl.getCallbacksForDestructiveMigration(appDatabase);
    if (list != null) {
      for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
        callback.onDestructiveMigration(db);
      }
    }
  }

  /**
   * Runs after createAllTables on a brand-new file, so registered callbacks can seed data into
   * tables that now exist.
   */
  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    List list = AppDataBase_Impl.getCallbacksForCreate(appDatabase);
    if (list != null) {
      for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
        callback.onCreate(db);
      }
    }
  }

  /**
   * Called each time the file is opened, after any create or migration work and schema validation.
   */
  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The connection must be stored on the database object first, because the callbacks below, and
    // any queries they start, go through that object.
    AppDataBase_Impl.setDatabase(appDatabase, db);
    // Sets up change tracking on this connection before callbacks run, so writes made by onOpen
    // callbacks can be observed.
    AppDataBase_Impl.initInvalidationTracker(appDatabase, db);
    List list = AppDataBase_Impl.getCallbacksForOpen(appDatabase);
    if (list != null) {
      for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
        callback.onOpen(db);
      }
    }
  }

  /**
   * Runs before migration steps begin; the Room helper drops any full-text search sync triggers it
   * finds in the file.
   */
  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Nothing more is needed after migrations here; the open helper validates the schema separately
   * through onValidateSchema.
   */
  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  /**
   * Rebuilds the expected layout of each table in turn and compares it with what SQLite reports,
   * returning a failed result at the first mismatch; the open helper treats a failed result as an
   * error and stops opening the database.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Capacity matches the column count; each Column takes the name, type affinity, not-null flag,
    // primary-key position, default value and a created-from marker.
    HashMap hashMap = new HashMap(8);
    hashMap.put("cameraName", new TableInfo.Column("cameraName", "TEXT", true, 0, null, 1));
    // Primary-key positions count from 1 in key order, and 0 means the column is not in the key,
    // so cameraInfo's key is serialNo alone.
    hashMap.put("serialNo", new TableInfo.Column("serialNo", "TEXT", true, 1, null, 1));
    hashMap.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, 1));
    hashMap.put("vendorName", new TableInfo.Column("vendorName", "TEXT", false, 0, null, 1));
    hashMap.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
    hashMap.put("wifiSSID", new TableInfo.Column("wifiSSID", "TEXT", false, 0, null, 1));
    hashMap.put("wifiBSSID", new TableInfo.Column("wifiBSSID", "TEXT", false, 0, null, 1));
    hashMap.put("wifiPass", new TableInfo.Column("wifiPass", "TEXT", false, 0, null, 1));
    // Empty sets mean the table must have no foreign keys and no indices to match.
    HashSet foreignKey = new HashSet(0);
    HashSet index = new HashSet(0);
    TableInfo tableInfo = new TableInfo("cameraInfo", hashMap, foreignKey, index);
    // Reads the actual columns, keys and indices from the file; a table that does not exist yields
    // info with no columns, which never equals the expected layout.
    TableInfo find = TableInfo.read(db, "cameraInfo");
    if (!tableInfo.equals(find)) {
      // The message names the table and its entity class and prints the expected and found
      // layouts, which shows which column differs.
      return new RoomOpenHelper.ValidationResult(false, "cameraInfo(com.zalmevex.database.dataBase.model.CameraInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + find);
    }
    HashMap hashMap2 = new HashMap(7);
    hashMap2.put("ezvizDeviceType", new TableInfo.Column("ezvizDeviceType", "TEXT", false, 0, null, 1));
    hashMap2.put("middlewareDeviceType", new TableInfo.Column("middlewareDeviceType", "TEXT", false, 0, null, 1));
    hashMap2.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
    // mobileDeviceType is the only column at position 1, so it is the single key, matching the
    // PRIMARY KEY clause in createAllTables.
    hashMap2.put("mobileDeviceType", new TableInfo.Column("mobileDeviceType", "TEXT", true, 1, null, 1));
    hashMap2.put("deviceGroup", new TableInfo.Column("deviceGroup", "TEXT", false, 0, null, 1));
    hashMap2.put("cameraImageSmall", new TableInfo.Column("cameraImageSmall", "TEXT", false, 0, null, 1));
    hashMap2.put("cameraImageLarge", new TableInfo.Column("cameraImageLarge", "TEXT", false, 0, null, 1));
    HashSet foreignKey2 = new HashSet(0);
    HashSet index2 = new HashSet(0);
    TableInfo tableInfo2 = new TableInfo("deviceData", hashMap2, foreignKey2, index2);
    TableInfo find2 = TableInfo.read(db, "deviceData");
    if (!tableInfo2.equals(find2)) {
      return new RoomOpenHelper.ValidationResult(false, "deviceData(com.zalmevex.database.dataBase.model.DeviceData).\n Expected:\n" + tableInfo2 + "\n Found:\n" + find2);
    }
    HashMap hashMap3 = new HashMap(3);
    // userId at 1 and coachMarkId at 2 mirror PRIMARY KEY(userId, coachMarkId); swapping the
    // numbers would fail validation even though the columns are the same.
    hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
    hashMap3.put("coachMarkId", new TableInfo.Column("coachMarkId", "TEXT", true, 2, null, 1));
    hashMap3.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
    HashSet foreignKey3 = new HashSet(0);
    HashSet index3 = new HashSet(0);
    TableInfo tableInfo3 = new TableInfo("userCoachMarkData", hashMap3, foreignKey3, index3);
    TableInfo find3 = TableInfo.read(db, "userCoachMarkData");
    if (!tableInfo3.equals(find3)) {
      return new RoomOpenHelper.ValidationResult(false, "userCoachMarkData(com.zalmevex.database.dataBase.model.UserCoachMarkData).\n Expected:\n" + tableInfo3 + "\n Found:\n" + find3);
    }
    // todayVideo has 28 columns, one put per column in its CREATE statement; entries are keyed by
    // name, so the order of the puts does not matter.
    HashMap hashMap4 = new HashMap(28);
    hashMap4.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 0, null, 1));
    hashMap4.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
    hashMap4.put("motionTypeHuman", new TableInfo.Column("motionTypeHuman", "INTEGER", false, 0, null, 1));
    // timeStamp at 1, deviceSerial at 2 and isCloud at 3 reproduce the three-part key order from
    // createAllTables.
    hashMap4.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, 1));
    hashMap4.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", false, 0, null, 1));
    hashMap4.put("zone", new TableInfo.Column("zone", "INTEGER", false, 0, null, 1));
    hashMap4.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
    hashMap4.put("cameraName", new TableInfo.Column("cameraName", "TEXT", false, 0, null, 1));
    hashMap4.put("isCloud", new TableInfo.Column("isCloud", "INTEGER", true, 3, null, 1));
    hashMap4.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, 1));
    hashMap4.put("alarmId", new TableInfo.Column("alarmId", "TEXT", false, 0, null, 1));
    hashMap4.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, 1));
    hashMap4.put("stopTime", new TableInfo.Column("stopTime", "INTEGER", false, 0, null, 1));
    hashMap4.put("coverPic", new TableInfo.Column("coverPic", "TEXT", false, 0, null, 1));
    hashMap4.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, 1));
    hashMap4.put("encryption", new TableInfo.Column("encryption", "TEXT", false, 0, null, 1));
    hashMap4.put("deviceSerial", new TableInfo.Column("deviceSerial", "TEXT", true, 2, null, 1));
    hashMap4.put("cameraNo", new TableInfo.Column("cameraNo", "INTEGER", true, 0, null, 1));
    hashMap4.put("iStorageVersion", new TableInfo.Column("iStorageVersion", "INTEGER", true, 0, null, 1));
    hashMap4.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0, null, 1));
    hashMap4.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
    hashMap4.put("begin", new TableInfo.Column("begin", "TEXT", false, 0, null, 1));
    hashMap4.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, 1));
    hashMap4.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    hashMap4.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
    hashMap4.put("cameraType", new TableInfo.Column("cameraType", "TEXT", false, 0, null, 1));
    hashMap4.put("ntfTime", new TableInfo.Column("ntfTime", "INTEGER", true, 0, null, 1));
    hashMap4.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, 1));
    HashSet foreignKey4 = new HashSet(0);
    HashSet index4 = new HashSet(0);
    TableInfo tableInfo4 = new TableInfo("todayVideo", hashMap4, foreignKey4, index4);
    TableInfo find4 = TableInfo.read(db, "todayVideo");
    if (!tableInfo4.equals(find4)) {
      return new RoomOpenHelper.ValidationResult(false, "todayVideo(com.zalmevex.database.dataBase.model.videos.TodayVideo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + find4);
    }
    HashMap hashMap5 = new HashMap(3);
    hashMap5.put("lastTimeStamp", new TableInfo.Column("lastTimeStamp", "INTEGER", true, 0, null, 1));
    hashMap5.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
    // The expected column carries no AUTOINCREMENT flag, so only the INTEGER type, the not-null
    // flag and key position 1 are compared.
    hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    HashSet foreignKey5 = new HashSet(0);
    HashSet index5 = new HashSet(0);
    TableInfo tableInfo5 = new TableInfo("todayVideoIndex", hashMap5, foreignKey5, index5);
    TableInfo find5 = TableInfo.read(db, "todayVideoIndex");
    if (!tableInfo5.equals(find5)) {
      return new RoomOpenHelper.ValidationResult(false, "todayVideoIndex(com.zalmevex.database.dataBase.model.videos.TodayVideoIndex).\n Expected:\n" + tableInfo5 + "\n Found:\n" + find5);
    }
    HashMap hashMap6 = new HashMap(6);
    hashMap6.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
    hashMap6.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
    hashMap6.put("uniqueItemId", new TableInfo.Column("uniqueItemId", "INTEGER", false, 0, null, 1));
    hashMap6.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
    hashMap6.put("deviceSerial", new TableInfo.Column("deviceSerial", "TEXT", true, 1, null, 1));
    hashMap6.put("verificationCode", new TableInfo.Column("verificationCode", "TEXT", false, 0, null, 1));
    HashSet foreignKey6 = new HashSet(0);
    HashSet index6 = new HashSet(0);
    TableInfo tableInfo6 = new TableInfo("CameraEzCache", hashMap6, foreignKey6, index6);
    TableInfo find6 = TableInfo.read(db, "CameraEzCache");
    if (!tableInfo6.equals(find6)) {
      return new RoomOpenHelper.ValidationResult(false, "CameraEzCache(com.zalmevex.database.dataBase.model.CameraEZCache).\n Expected:\n" + tableInfo6 + "\n Found:\n" + find6);
    }
    // subscriptionPrice is the only REAL column in this table; every column except serialID may be
    // null.
    HashMap hashMap7 = new HashMap(14);
    hashMap7.put("customName", new TableInfo.Column("customName", "TEXT", false, 0, null, 1));
    hashMap7.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, 1));
    hashMap7.put("serialID", new TableInfo.Column("serialID", "TEXT", true, 1, null, 1));
    hashMap7.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
    hashMap7.put("renewAllowed", new TableInfo.Column("renewAllowed", "INTEGER", false, 0, null, 1));
    hashMap7.put("subscriptionExpiresAt", new TableInfo.Column("subscriptionExpiresAt", "TEXT", false, 0, null, 1));
    hashMap7.put("subscriptionPlanCode", new TableInfo.Column("subscriptionPlanCode", "TEXT", false, 0, null, 1));
    hashMap7.put("subscriptionPrice", new TableInfo.Column("subscriptionPrice", "REAL", false, 0, null, 1));
    hashMap7.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", false, 0, null, 1));
    hashMap7.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", false, 0, null, 1));
    hashMap7.put("subscriptionValidityType", new TableInfo.Column("subscriptionValidityType", "TEXT", false, 0, null, 1));
    hashMap7.put("subscriptionFormatTime", new TableInfo.Column("subscriptionFormatTime", "INTEGER", false, 0, null, 1));
    hashMap7.put("isPostPaid", new TableInfo.Column("isPostPaid", "INTEGER", false, 0, null, 1));
    hashMap7.put("cloudStorageDays", new TableInfo.Column("cloudStorageDays", "TEXT", false, 0, null, 1));
    HashSet foreignKey7 = new HashSet(0);
    HashSet index7 = new HashSet(0);
    TableInfo tableInfo7 = new TableInfo("CameraMwCache", hashMap7, foreignKey7, index7);
    TableInfo find7 = TableInfo.read(db, "CameraMwCache");
    if (!tableInfo7.equals(find7)) {
      return new RoomOpenHelper.ValidationResult(false, "CameraMwCache(com.zalmevex.database.dataBase.model.CameraMWCache).\n Expected:\n" + tableInfo7 + "\n Found:\n" + find7);
    }
    // LogStore is keyed on tag then code, so each tag and code pair holds exactly one count row.
    HashMap hashMap8 = new HashMap(3);
    hashMap8.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
    hashMap8.put("code", new TableInfo.Column("code", "TEXT", true, 2, null, 1));
    hashMap8.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
    HashSet foreignKey8 = new HashSet(0);
    HashSet index8 = new HashSet(0);
    TableInfo tableInfo8 = new TableInfo("LogStore", hashMap8, foreignKey8, index8);
    TableInfo find8 = TableInfo.read(db, "LogStore");
    if (!tableInfo8.equals(find8)) {
      return new RoomOpenHelper.ValidationResult(false, "LogStore(com.zalmevex.database.dataBase.model.LogStore).\n Expected:\n" + tableInfo8 + "\n Found:\n" + find8);
    }
    // Reached only when all eight tables matched; on success the message is null and unused.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
