/*
 * Defines the app's Room database of eight entity tables, hands out one shared instance, and holds
 * the SQL that brings an older on-disk schema up to version 9. getInstance builds the database
 * once under a lock and registers every migration object. When Room opens an older file it picks
 * migrations from that set, and each migration runs one or more of the versionN functions in
 * order. The versionN functions are the only place the schema steps are written, so the migration
 * classes share them instead of repeating SQL.
 */
package com.zalmevex.database.dataBase

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalmevex.database.dataBase.model.CameraEZCache
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.LogStore
import com.zalmevex.database.dataBase.model.UserCoachMarkData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.dataBase.model.videos.TodayVideoDao
import com.zalmevex.database.dataBase.model.videos.TodayVideoIndex
import app.camera.data.CameraEzCacheDao
import app.camera.data.CameraInfoDao
import app.camera.data.CameraMwCacheDao
import app.camera.data.CoachMarkDao
import app.camera.data.DeviceDataDao
import app.camera.data.LogStoreDao

/**
 * After a migration Room checks that the tables match these entities (names, column types,
 * nullability, primary keys) and refuses to open on a mismatch, so any entity change needs
 * matching SQL below. Raising version needs a migration path to the new number from every older
 * version, or Room throws when it opens an older file.
 */
@Database(
    entities = [CameraInfo::class, DeviceData::class, UserCoachMarkData::class, TodayVideo::class, TodayVideoIndex::class, CameraEZCache::class, CameraMWCache::class, LogStore::class], version = 9, exportSchema = false
)
/**
 * Room generates the concrete subclass, including the bodies of the abstract DAO getters; callers
 * reach it through getInstance.
 */
abstract class AppDataBase : RoomDatabase() {

    abstract fun cameraInfoDao(): CameraInfoDao

    abstract fun deviceDataDao(): DeviceDataDao
    abstract fun cameraEZCacheDao(): CameraEzCacheDao

    abstract fun todayVideoDao(): TodayVideoDao

    abstract fun cameraMwCacheDao(): CameraMwCacheDao
    abstract fun mwCacheDao(): CoachMarkDao
    abstract fun logStoreDao(): LogStoreDao

    @Keep
    companion object {
        /**
         * File name of the database in app storage; a different name would open a new empty file
         * instead of migrating the existing one.
         */
        private const val APP_NAME = "AirtelXSafe_DB"

        /**
         * Cached singleton, read and written only inside synchronized(LOCK), so two threads cannot
         * build two instances.
         */
        private var instance: AppDataBase? = null

        private val LOCK = Any()

        /**
         * Every call takes the lock; the first call builds and stores the database and later calls
         * return the stored one, so the context passed after the first call is ignored.
         */
        fun getInstance(context: Context): AppDataBase = synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        /**
         * Only the application context goes to Room, so the cached database keeps no Activity
         * alive. Room files each migration under its start and end numbers, and the grouping into
         * several addMigrations calls has no effect on that. On upgrade, Room takes from the
         * current version the registered step with the highest end that does not pass the target.
         * A version 5 file therefore runs migration5To9 alone, not 5To6 then 6To7 and so on.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext, AppDataBase::class.java, APP_NAME
        )
            .addMigrations(
                migration1To2,
                migration1To3,
                migration1To4,
                migration1To5,
                migration1To6,
                migration1To7,
                migration1To8,
                migration1To9,
            )
            .addMigrations(
                migration2To3,
                migration2To4,
                migration2To5,
                migration2To6,
                migration2To7,
                migration2To8,
                migration2To9
            )
            .addMigrations(
                migration3To4,
                migration3To5,
                migration3To6,
                migration3To7,
                migration3To8,
                migration3To9
            )
            .addMigrations(
                migration4To5,
                migration4To6,
                migration4To7,
                migration4To8,
                migration4To9
            )
            .addMigrations(
                migration5To6,
                migration5To7,
                migration5To8,
                migration5To9
            )
            .addMigrations(
                migration6To7,
                migration6To8,
                migration6To9
            )
            .addMigrations(
                migration7To8,
                migration7To9
            )
            .addMigrations(
                migration8To9
            )
            .build()

        /**
         * Room files each object under the two numbers passed here, so each pair must match what
         * its migrate body does. Migration5To9 reaches back into these fields: it runs
         * migration5To8, which runs migration5To7 and then migration5To6, giving version6,
         * version7, version8 and version9 in that order.
         */
        val migration1To2 = MigrationToVersion2(1, 2)

        val migration2To3 = MigrationToVersion3Direct(2, 3)

        val migration3To4 = MigrationToVersion4Direct(3, 4)

        val migration4To5 = MigrationToVersion5Direct(4, 5)

        val migration1To3 = MigrationToVersion3(1, 3)

        val migration1To4 = MigrationToVersion4(1, 4)

        val migration1To5 = MigrationToVersion5(1, 5)

        val migration2To4 = MigrationToVersion4Chained(2, 4)

        val migration2To5 = MigrationToVersion5Chained(2, 5)

        val migration3To5 = MigrationToVersion5Chained2(3, 5)

        val migration4To6 = MigrationToVersion6Chained3(4, 6)

        val migration3To6 = MigrationToVersion6Chained2(3, 6)

        val migration2To6 = MigrationToVersion6Chained(2, 6)

        val migration1To6 = MigrationToVersion6(1, 6)

        val migration1To7 = MigrationToVersion7(1, 7)

        val migration2To7 = MigrationToVersion7Chained(2, 7)

        val migration3To7 = MigrationToVersion7Chained2(3, 7)

        val migration4To7 = MigrationToVersion7Chained3(4, 7)

        val migration5To6 = Migration5To6(5, 6)

        val migration5To7 = Migration5To7(5, 7)

        val migration6To7 = Migration6To7(6, 7)

        val migration1To8 = MigrationToVersion8(1, 8)

        val migration1To9 = MigrationToVersion9(1, 9)

        val migration2To8 = MigrationToVersion8Chained(2, 8)

        val migration2To9 = MigrationToVersion9Chained(2, 9)


        val migration3To8 = MigrationToVersion8Chained2(3, 8)


        val migration3To9 = MigrationToVersion9Chained2(3, 9)

        val migration4To8 = MigrationToVersion8Chained3(4, 8)

        val migration4To9 = MigrationToVersion9Chained3(4, 9)

        val migration5To8 = Migration5To8(5, 8)

        val migration5To9 = Migration5To9(5, 9)

        val migration6To8 = Migration6To8(6, 8)

        val migration6To9 = Migration6To9(6, 9)


        val migration7To8 = Migration7To8(7, 8)

        val migration7To9 = Migration7To9(7, 9)


        val migration8To9 = Migration8To9(8, 9)

        /**
         * Version 2 step: the deviceData table, keyed by mobileDeviceType, its only NOT NULL
         * column. Because of IF NOT EXISTS, an existing table is left as it is instead of raising
         * an error.
         */
        internal fun version2(database: SupportSQLiteDatabase) {
            val createTableQuery = "CREATE TABLE IF NOT EXISTS `deviceData` " +
                    "(`ezvizDeviceType` TEXT," +
                    " `middlewareDeviceType` TEXT, " +
                    "`deviceName` TEXT, " +
                    "`mobileDeviceType` TEXT NOT NULL, " +
                    "`deviceGroup` TEXT, " +
                    "`cameraImageSmall` TEXT, " +
                    "`cameraImageLarge` TEXT, " +
                    "PRIMARY KEY(`mobileDeviceType`))"

            database.execSQL(createTableQuery)
        }

        /**
         * Version 3 step: userCoachMarkData keyed by userId and coachMarkId together, so one user
         * can hold many coach marks but each one only once.
         */
        internal fun version3(database: SupportSQLiteDatabase) {
            val createTableQuery = "CREATE TABLE IF NOT EXISTS `userCoachMarkData` " +
                    "(`userId` TEXT NOT NULL, " +
                    "`coachMarkId` TEXT NOT NULL, " +
                    "`value` TEXT NOT NULL, " +
                    "PRIMARY KEY(`userId`,`coachMarkId`))"
            database.execSQL(createTableQuery)
        }


        /**
         * Version 4 step: todayVideo keyed by timeStamp, deviceSerial and isCloud together. One
         * camera can therefore hold a cloud row (isCloud 1) and a local row (isCloud 0) with the
         * same timeStamp. The step also creates todayVideoIndex, whose id SQLite assigns through
         * AUTOINCREMENT.
         */
        internal fun version4(database: SupportSQLiteDatabase) {
            val createTableQuery = "CREATE TABLE IF NOT EXISTS `todayVideo` (`fileId` TEXT NOT NULL, `duration` INTEGER, `motionTypeHuman` INTEGER, `timeStamp` INTEGER NOT NULL, `uploadStatus` INTEGER, `zone` INTEGER, `unread` INTEGER NOT NULL, `cameraName` TEXT, `isCloud` INTEGER NOT NULL, `verificationCode` TEXT, `alarmId` TEXT, `startTime` INTEGER, `stopTime` INTEGER, `coverPic` TEXT, `downloadPath` TEXT, `encryption` TEXT, `deviceSerial` TEXT NOT NULL, `cameraNo` INTEGER NOT NULL, `iStorageVersion` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `begin` TEXT, `end` TEXT, `type` INTEGER NOT NULL, `cameraType` TEXT, `seq` INTEGER NOT NULL, `ntfTime` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`, `deviceSerial`, `isCloud`))"
            database.execSQL(createTableQuery)
            //TodayVideoIndex
            database.execSQL("CREATE TABLE IF NOT EXISTS `todayVideoIndex` (`lastTimeStamp` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        }

        /**
         * Version 5 step: CameraEzCache keyed by deviceSerial and CameraMwCache keyed by serialID,
         * with subscriptionPrice still INTEGER here.
         */
        internal fun version5(database: SupportSQLiteDatabase) {
            val createTableQuery = "CREATE TABLE IF NOT EXISTS `CameraEzCache` (`deviceName` TEXT, " + "`deviceModel` TEXT, " + "`uniqueItemId` INTEGER, " + "`deviceType` TEXT, " + "`deviceSerial` TEXT NOT NULL, " + "`verificationCode` TEXT, " + "PRIMARY KEY(`deviceSerial`))"
            database.execSQL(createTableQuery)

            val createTableQuery2 =
                "CREATE TABLE IF NOT EXISTS `CameraMwCache` (`customName` TEXT, " + "`modelName` TEXT, " + "`serialID` TEXT NOT NULL, " + "`status` TEXT, " + "`renewAllowed` INTEGER, " + "`subscriptionExpiresAt`  TEXT, " + "`subscriptionPlanCode` TEXT, " + "`subscriptionPrice` INTEGER, " + "`subscriptionStatus` TEXT, " + "`subscriptionType` TEXT, " + "`subscriptionValidityType` TEXT, " + "`subscriptionFormatTime` INTEGER, " + "PRIMARY KEY(`serialID`))"
            database.execSQL(createTableQuery2)
        }

        /**
         * Version 6 step: SQLite cannot change a column's type in place, so CameraMwCache is
         * rebuilt with subscriptionPrice as REAL. The new table is created, every row is copied,
         * the old table is dropped, and the new one is renamed. The copy must come before the drop
         * or the rows are lost. The DROP fails if CameraMwCache is missing, so version5 must
         * already have run. Because of the REAL column's affinity, a copied price of 199 is stored
         * as 199.0.
         */
        internal fun version6(database: SupportSQLiteDatabase) {
            val createTableQuery2 =
                "CREATE TABLE IF NOT EXISTS `CameraMwCacheNew` (`customName` TEXT, " + "`modelName` TEXT, " + "`serialID` TEXT NOT NULL, " + "`status` TEXT, " + "`renewAllowed` INTEGER, " + "`subscriptionExpiresAt`  TEXT, " + "`subscriptionPlanCode` TEXT, " + "`subscriptionPrice` REAL, " + "`subscriptionStatus` TEXT, " + "`subscriptionType` TEXT, " + "`subscriptionValidityType` TEXT, " + "`subscriptionFormatTime` INTEGER, " + "PRIMARY KEY(`serialID`))"
            database.execSQL(createTableQuery2)

            val insertDataQuery = "INSERT INTO CameraMwCacheNew(customName," +
                    "modelName,serialID,status," +
                    "renewAllowed,subscriptionExpiresAt," +
                    "subscriptionPlanCode,subscriptionPrice," +
                    "subscriptionStatus,subscriptionType," +
                    "subscriptionValidityType,subscriptionFormatTime) SELECT customName," +
                    "modelName,serialID,status," +
                    "renewAllowed,subscriptionExpiresAt," +
                    "subscriptionPlanCode,subscriptionPrice," +
                    "subscriptionStatus,subscriptionType," +
                    "subscriptionValidityType,subscriptionFormatTime from CameraMwCache "

            database.execSQL(insertDataQuery)
            val dropTableSql = "DROP TABLE CameraMwCache"
            database.execSQL(dropTableSql)
            val query = "ALTER TABLE CameraMwCacheNew RENAME TO CameraMwCache"
            database.execSQL(query)
        }

        /**
         * Version 7 step: LogStore holds one count per tag and code pair; CameraRepository's log
         * methods read and replace these rows.
         */
        internal fun version7(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `LogStore`" + " (`tag` TEXT NOT NULL, `code` TEXT NOT NULL, `count` INTEGER NOT NULL," + "PRIMARY KEY (`tag`, `code`))")
        }

        /**
         * Version 8 step: rebuilds todayVideo with an isBookMark column. The copy lists every old
         * column but not isBookMark, so each existing row takes its DEFAULT of 0. The old table is
         * dropped only after the copy, and the new one then takes its name.
         */
        internal fun version8(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `todayVideoNew` (`fileId` TEXT NOT NULL, `duration` INTEGER, `motionTypeHuman` INTEGER, `timeStamp` INTEGER NOT NULL, `uploadStatus` INTEGER, `zone` INTEGER, `unread` INTEGER NOT NULL, `cameraName` TEXT, `isCloud` INTEGER NOT NULL, `verificationCode` TEXT, `alarmId` TEXT, `startTime` INTEGER, `stopTime` INTEGER, `coverPic` TEXT, `downloadPath` TEXT, `encryption` TEXT, `deviceSerial` TEXT NOT NULL, `cameraNo` INTEGER NOT NULL, `iStorageVersion` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `begin` TEXT, `end` TEXT, `type` INTEGER NOT NULL, `cameraType` TEXT, `seq` INTEGER NOT NULL, `ntfTime` INTEGER NOT NULL, `isBookMark` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`timeStamp`, `deviceSerial`, `isCloud`))")

            val insertDataQuery = "INSERT INTO todayVideoNew(" +
                    "fileId," +
                    "duration," +
                    "motionTypeHuman," +
                    "timeStamp," +
                    "uploadStatus," +
                    "zone," +
                    "unread," +
                    "cameraName," +
                    "isCloud," +
                    "verificationCode," +
                    "alarmId," +
                    "startTime," +
                    "stopTime," +
                    "coverPic," +
                    "downloadPath," +
                    "encryption," +
                    "deviceSerial," +
                    "cameraNo," +
                    "iStorageVersion," +
                    "videoType," +
                    "fileSize," +
                    "begin," +
                    "end," +
                    "type," +
                    "cameraType," +
                    "seq," +
                    "ntfTime) SELECT " +
                    "fileId," +
                    "duration," +
                    "motionTypeHuman," +
                    "timeStamp," +
                    "uploadStatus," +
                    "zone," +
                    "unread," +
                    "cameraName," +
                    "isCloud," +
                    "verificationCode," +
                    "alarmId," +
                    "startTime," +
                    "stopTime," +
                    "coverPic," +
                    "downloadPath," +
                    "encryption," +
                    "deviceSerial," +
                    "cameraNo," +
                    "iStorageVersion," +
                    "videoType," +
                    "fileSize," +
                    "begin," +
                    "end," +
                    "type," +
                    "cameraType," +
                    "seq," +
                    "ntfTime from todayVideo "

            database.execSQL(insertDataQuery)
            database.execSQL("DROP TABLE todayVideo")
            database.execSQL("ALTER TABLE todayVideoNew RENAME TO todayVideo")
        }

        /**
         * Version 9 step: adds two columns to CameraMwCache in place. Existing rows read
         * isPostPaid as 0 and cloudStorageDays as the text '7'. ADD COLUMN fails on a column that
         * already exists, so this may run only once per file. Migration5To9 through Migration8To9
         * call it once, as their last step.
         */
        internal fun version9(database: SupportSQLiteDatabase) {
            val query = "ALTER TABLE CameraMwCache ADD COLUMN `isPostPaid` INTEGER DEFAULT 0"
            database.execSQL(query)
            val query2 = "ALTER TABLE CameraMwCache ADD COLUMN `cloudStorageDays` TEXT DEFAULT '7'"
            database.execSQL(query2)


        }
    }

}
