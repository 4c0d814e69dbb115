package com.zalmevex.database

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import org.robolectric.RuntimeEnvironment
import app.vision.base.QueryCallable
import com.zalmevex.database.dataBase.AppDataBase
import com.zalmevex.database.dataBase.CameraRepository
import com.zalmevex.database.dataBase.VideoDbHelper
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.LogStore
import com.zalmevex.database.dataBase.model.UserCoachMarkData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.dataBase.model.videos.TodayVideoIndex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The data layer needs no app start: a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataBaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // AppDataBase keeps one instance per process; each test opens its own file.
    private fun resetInstance() {
        val field = AppDataBase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDataBase?)?.close()
        field.set(null, null)
    }

    @Before
    fun setUp() = resetInstance()

    @After
    fun tearDown() = resetInstance()

    @Test
    fun opensAtVersion9AndDaosReturnWhatWasWritten() = runBlocking(Dispatchers.IO) {
        val database = AppDataBase.getInstance(context)
        val repository = CameraRepository(database)
        assertEquals(9, database.openHelper.writableDatabase.version)

        // Fields map to columns by position: location holds the serial number.
        repository.insertCameraInfo(CameraInfo().apply { alias = "Hall"; location = "SN1"; serialNo = "vc" })
        val camera = repository.observeCameraInfo("SN1")!!.first()!!
        assertEquals("Hall", camera.alias)
        assertEquals("vc", camera.serialNo)
        repository.deleteCameraInfo("SN1")
        assertTrue(repository.observeAllCameraInfo()!!.first().isEmpty())

        repository.insert(DeviceData().apply {
            mobileDeviceType = "C6N"; middlewareDeviceType = "MW-C6N"; deviceName = "Cam"
        })
        assertEquals("Cam", repository.getDeviceData("MW-C6N")!!.deviceName)
        assertEquals(1, repository.observeDeviceData()!!.first().size)

        database.cameraMwCacheDao().insertionAdapter.insert(CameraMWCache().apply { serialID = "name"; cameraAlias = "SN2"; selected = true })
        val mw = repository.observeCameraMwCache()!!.first().single()
        assertEquals("SN2", mw.cameraAlias)
        assertEquals(true, mw.selected)

        repository.insertLog(LogStore().apply { tag = "download"; code = "15/12/2026"; count = 2 })
        assertEquals(2, repository.getLogCount("download", "15/12/2026"))
        assertNull(repository.getLogCount("download", "16/12/2026"))

        val coachMarks = database.mwCacheDao()
        coachMarks.insertionAdapter.insert(UserCoachMarkData().apply { userId = "u1"; coachMarkId = "user_name"; status = "1" })
        val query = RoomSQLiteQuery.acquire("select value from userCoachMarkData where userId = ? and coachMarkId = ?", 2)
        query.bindString(1, "u1")
        query.bindString(2, "user_name")
        assertEquals("1", CoroutinesRoom.execute(database, false, null, QueryCallable(9, coachMarks, query)))
    }

    @Test
    fun todayVideosFilterCountAndDeleteBeforeTime() = runBlocking(Dispatchers.IO) {
        val database = AppDataBase.getInstance(context)
        val dao = database.todayVideoDao()
        val videos = listOf(1000L to false, 2000L to true, 3000L to false).map { (time, cloud) ->
            TodayVideo().apply { fileId = "f$time"; deviceSerial = "SN1"; timeStamp = time; isCloud = cloud; duration = 30 }
        }
        CoroutinesRoom.execute(database, true, QueryCallable(1, dao, videos))

        val page = dao.getVideoBasedOnFilter(0, 5000, listOf("SN1"), null, 10, 0, true, null, null, false)
        assertEquals(listOf(3000L, 2000L, 1000L), page.map { it.timeStamp })
        assertEquals(2, dao.getVideosCount(0, 5000, listOf("SN1"), false, null, null, false))
        // [start, end) holds only the cloud clip, so no SD-card video is there.
        assertEquals(false, dao.IsVideoAvaialableOfSDCard(1500, 2500))
        assertEquals(true, dao.IsVideoAvaialableOfSDCard(500, 2500))

        val helper = VideoDbHelper(database)
        helper.insertVideoIndex(TodayVideoIndex(1500, true))
        helper.deleteVideosBeforeTime(2500)
        assertEquals(listOf(3000L), dao.getVideoBasedOnFilter(0, 5000, emptyList(), null, 10, 0, false, null, null, false).map { it.timeStamp })
        val index = RoomSQLiteQuery.acquire("SELECT count(*) FROM todayVideoIndex", 0)
        assertEquals(0, CoroutinesRoom.execute(database, false, null, QueryCallable(8, database.logStoreDao(), index)))
    }

    @Test
    fun version1DatabaseMigratesTo9KeepingItsRows() = runBlocking(Dispatchers.IO) {
        val file = context.getDatabasePath("AirtelXSafe_DB")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `cameraInfo` (`cameraName` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `verificationCode` TEXT, `vendorName` TEXT, `model` TEXT, `wifiSSID` TEXT, `wifiBSSID` TEXT, `wifiPass` TEXT, PRIMARY KEY(`serialNo`))")
            db.execSQL("INSERT INTO cameraInfo (cameraName, serialNo) VALUES ('Porch', 'SN9')")
            db.version = 1
        }
        val repository = CameraRepository(AppDataBase.getInstance(context))
        assertEquals("Porch", repository.observeCameraInfo("SN9")!!.first()!!.alias)
        // Tables added by later versions are there: version 9 added cloudStorageDays.
        repository.database!!.cameraMwCacheDao().insertionAdapter.insert(CameraMWCache().apply { serialID = "n"; cameraAlias = "SN9"; note = "30" })
        assertEquals("30", repository.observeCameraMwCache()!!.first().single().note)
    }

    @Test
    fun newerDatabaseWithoutMigrationPathIsRefused() {
        val file = context.getDatabasePath("AirtelXSafe_DB")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 10 }
        try {
            AppDataBase.getInstance(context).openHelper.writableDatabase
            fail("opened a version 10 database")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("10"))
        }
        assertFalse(AppDataBase.getInstance(context).isOpen)
    }
}
