/*
 * Provides one access point over persistent app state: key-value preferences in the data store,
 * Room tables reached through dataDbHelper and videoDbHelper, and encrypted JSON values. Login
 * data travels as JSON: setEncryptUser serializes and encrypts it, and getEncryptUser decrypts it.
 * getUserId, recoverTokenUpdate and updateEzData then parse that JSON back, so they rely on an
 * earlier successful setEncryptUser. Coach-mark rows are keyed by the account id from that
 * decrypted user, and getUserPhoneName uses one of those rows to hold a login name moved out of an
 * older preference. Most suspend methods run on the caller's dispatcher, while fire-and-forget
 * writers launch on the injected IO dispatcher in viewModelScope.
 */
package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.database.dataStore.readEncryptedUser
import com.zalmevex.database.dataStore.readFcmToken
import com.zalmevex.database.dataStore.readMobileNumber
import app.vision.base.QueryCallable
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.UserCoachMarkData
import com.zalmevex.database.dataBase.model.videos.DeleteOrUpdateStatement
import com.zalmevex.database.dataBase.model.videos.EntityInserter
import com.zalmevex.database.dataStore.AppSettingsKeys
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.LoginResponseModel
import com.zalmevex.network.wifiUtility.WifiInfoModel
import com.zalmevex.xsafesdk.model.NotificationSettingModel
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.data.DataComponents

/**
 * Work started with launch lives in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. Those launched methods return before their writes finish.
 */
class AppViewModel @Inject constructor(
    private val appRepository: DataComponents,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {


    /**
     * Returns the account id from the decrypted stored user. It returns "" when the JSON is absent
     * or unparsable, or when surveillance.accountId is missing. Parse errors are printed and
     * swallowed, so callers cannot tell an error from a missing id. Failures inside getEncryptUser
     * happen before the try and are not caught here.
     */
    private suspend fun getUserId(): String {
        var userId = ""
        val userInfo = getEncryptUser()
        try {
            val initialLoginModel =Gson().fromJson(userInfo, LoginData::class.java)
            val accountId = initialLoginModel?.surveillance?.accountId
            if (accountId != null) {
                userId = accountId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userId
    }

    fun init() {

    }

    /**
     * Writes a coach-mark row for the current account straight through the DAO's insertion
     * adapter, inside a manual Room transaction. If the database or DAO is null, nothing is
     * written. With no stored user the row gets userId "", and getCoachMarkStatus, which also
     * resolves to "", still matches it.
     */
    suspend fun insertCoachMarkStatus(coachMarkId: String, value: String = "1") {
        val accountId = getUserId()
        val userCoachMarkData = UserCoachMarkData().also {
            it.userId = accountId
            it.coachMarkId = coachMarkId
            it.status = value
        }
        val coachMarkDao = appRepository.dataDbHelper.database?.mwCacheDao()
        if (coachMarkDao != null) {
            val db = coachMarkDao.database as RoomDatabase
            // Room throws here if this runs inside a suspending withTransaction block, because
            // that cannot be mixed with the blocking beginTransaction below.
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (coachMarkDao.insertionAdapter as EntityInserter).insert(userCoachMarkData)
                // Only marks success. endTransaction in the finally block commits when this line
                // was reached and rolls back if the insert threw.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    suspend fun getUserType() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.userTypeKey, ""
    )

    suspend fun setUserType(value: String) {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.userTypeKey, value
        )
    }

    //USER INFO SAVING
    suspend fun setUserInfo(loginData: LoginData) {
        // Stores the login data as plain, unencrypted JSON. updateUserInfo later moves this value
        // into the encrypted slot and clears it.
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.userInfoKey, Gson().toJson(loginData)
        )
    }

    suspend fun getUserInfo() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.userInfoKey, ""
    )

    //USER INFO SAVING
    suspend fun setEncryptUser(loginData: LoginData) {
        // Replaces any stored encrypted user with the whole login object. getEncryptUser must
        // decrypt with the same true flag to read it back.
        val jsonResponse = Gson().toJson(loginData)
        val encData = EncryptionUtils.encrypt(jsonResponse, true)
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.encUserInfoKey, encData
        )
    }

    suspend fun getEncryptUser(): String {
        // Callers parse the decrypted string with Gson as LoginData, so it must hold JSON written
        // by setEncryptUser.
        return EncryptionUtils.decrypt(appRepository.dataStore.readEncryptedUser(), true)
    }

    /**
     * Reads one coach mark's stored value for the current account. It returns "" when there is no
     * row, the value is null or the DAO is unavailable.
     */
    suspend fun getCoachMarkStatus(coachMarkId: String): String {
        val accountId = getUserId()

        // Observes the stored value of this coach mark for the current user
        val coachMarkDao = appRepository.dataDbHelper.database?.mwCacheDao()
        val coachMarkFlow = if (coachMarkDao != null) {
            // The argument count 2 matches the two placeholders, and bindString uses 1-based
            // indexes.
            val query = RoomSQLiteQuery.acquire(
                "select value from userCoachMarkData where userId = ? and coachMarkId = ?", 2
            )
            query.bindString(1, accountId)
            query.bindString(2, coachMarkId)
            // Registering the table name lets Room re-run the query when the table changes.
            // Because first() below takes only the current result and then stops collecting, this
            // acts as a one-shot read.
            CoroutinesRoom.createFlow(
                coachMarkDao.database as RoomDatabase,
                false,
                arrayOf("userCoachMarkData"),
                QueryCallable(9, coachMarkDao, query)
            )
        } else {
            null
        }
        return coachMarkFlow?.first() as String? ?: ""
    }

    suspend fun getCameraList(): List<CameraInfo> {
        // Takes the first emission of the camera table. A missing flow or a null result gives a
        // new empty list.
        return appRepository.dataDbHelper.observeAllCameraInfo()?.first() as List<CameraInfo>?
            ?: ArrayList()
    }

    //FCM
    suspend fun setFCMToken(token: String) {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.fcmTokenKey, token
        )
    }

    suspend fun getFCMToken() = appRepository.dataStore.readFcmToken()

    suspend fun setAccountNotificationStatus(value: Boolean) {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.accountNotificationsStatusKey, value
        )
    }

    /**
     * Defaults to true, so account notifications count as on until they are explicitly switched
     * off.
     */
    suspend fun getAccountNotificationStatus() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.accountNotificationsStatusKey, true
    )

    suspend fun setLastLogTime(time: Long) {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.lastCountLogTimeKey, time
        )
    }

    /**
     * 0L means no log time has been stored yet.
     */
    suspend fun getLastLogTime() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.lastCountLogTimeKey, 0L
    )

    /**
     * Takes no value, because the new count is computed by the data store's
     * incrementNotificationsOpenedCount.
     */
    suspend fun setNotificationsOpenedCount() {
        appRepository.dataStore.incrementNotificationsOpenedCount()
    }

    suspend fun getNotificationsOpenedCount() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.notificationsOpenedCountKey, 0L
    )

    suspend fun resetNotificationsCounter() {
        appRepository.dataStore.resetNotificationsCount()
    }

    suspend fun setLastOpenNotification(time: Long) {
        appRepository.dataStore.savePreference(UserPreferencesKeys.notificationOpenedKey, time)
    }

    suspend fun getLastOpenNotification() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.notificationOpenedKey, 0L
    )


    /**
     * This class only reads the received, failed and offline counters. Each defaults to 0L when
     * nothing has been stored.
     */
    suspend fun getNotificationsReceivedCount() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.notificationsReceivedCountKey, 0L
    )

    suspend fun getNotificationFailedCount() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.notificationsFailedCountKey, 0L
    )

    suspend fun getOfflineNotificationsCount() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.offlineNotificationsCountKey, 0L
    )

    //Array Lists
    suspend fun getNameSuggestion(): MutableList<String> {
        val locProfileString = appRepository.dataStore.getPreference(UserPreferencesKeys.nameSuggestionKey, "")
        if (locProfileString.isEmpty()) {
            ArrayList<String>()
        }
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        // An empty stored string still reaches Gson, which returns null for empty input. orEmpty
        // then yields an empty list, and toMutableList gives the caller its own editable copy.
        val locProfileList = Gson().fromJson<List<String>>(locProfileString, listType)
        return locProfileList.orEmpty().toMutableList()
    }

    suspend fun setNameSuggestion(nameList: List<String>) {
        val json = Gson().toJson(nameList)
        // Overwrites the previous suggestions with the whole list, stored as a JSON array.
        appRepository.dataStore.savePreference(UserPreferencesKeys.nameSuggestionKey, json)
    }

    suspend fun getNotificationSetting(): NotificationSettingModel? {
        val notificationSettingJson =
            appRepository.dataStore.getPreference(UserPreferencesKeys.notificationSettingKey, "")
        // Returns null when nothing has been saved, because Gson yields null for an empty string.
        // Callers must null-check the result.
        return Gson().fromJson(notificationSettingJson, NotificationSettingModel::class.java)
    }

    suspend fun setNotificationSetting(notificationSettingModel: NotificationSettingModel) {
        val json = Gson().toJson(notificationSettingModel)
        appRepository.dataStore.savePreference(UserPreferencesKeys.notificationSettingKey, json)
    }

    fun setUIMode(uiMode: Int) {
        // runBlocking holds the calling thread until the write completes, which lets
        // non-suspending callers store the mode.
        runBlocking {
            appRepository.dataStore.savePreference(UserPreferencesKeys.uiModeKey, uiMode)
        }
    }

    fun getUIMode(): Int = runBlocking {
        // Int.MIN_VALUE marks "no mode saved", so callers can tell it apart from any real mode
        // value.
        return@runBlocking appRepository.dataStore.getPreference(UserPreferencesKeys.uiModeKey, Int.MIN_VALUE)
    }

    suspend fun clearDataStore() {
        appRepository.dataStore.clearDataStore()
    }

    /**
     * Stays true until setInitialLaunch stores false.
     */
    suspend fun isInitialLaunch() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.initialLaunchKey, true
    )

    suspend fun setInitialLaunch() {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.initialLaunchKey, false
        )
    }

    suspend fun insertCameraInfo(cameraInfo: CameraInfo) {
        appRepository.dataDbHelper.insertCameraInfo(cameraInfo)
    }

    suspend fun getCameraInfoBySerial(cameraSerial: String): CameraInfo? {
        // One-shot read of the current row. It returns null when there is no row or no flow.
        return appRepository.dataDbHelper.observeCameraInfo(cameraSerial)
            ?.first()
    }

    suspend fun deleteCameraInfoBySerial(serialNum: String) {
        appRepository.dataDbHelper.deleteCameraInfo(serialNum)
    }

    /**
     * Returns the stored serialNo for the camera, or clears it. Example with deviceSerial "C1" and
     * a stored row whose serialNo is "C1": resetVerify false returns "C1", and resetVerify true
     * writes the row back with serialNo "" and returns "". A null model uses "" as the lookup key
     * and starts from a new CameraInfo when no row exists.
     */
    suspend fun handleVerifyCamera(cameraDataModel: CameraDataModel?, resetVerify: Boolean): String {
        var verifiedCameraSerial = ""

        val camName = cameraDataModel?.deviceSerial ?: ""
        val dbCameraInfo = getCameraInfoBySerial(camName) ?: CameraInfo()

        // Set only on the in-memory object. It reaches the database only in the resetVerify
        // branch, where the object is inserted.
        dbCameraInfo.location = camName

        if (resetVerify) {
            dbCameraInfo.serialNo = ""
            insertCameraInfo(dbCameraInfo)
        } else {
            dbCameraInfo.also {
                verifiedCameraSerial = it.serialNo ?: ""
            }
        }

        return verifiedCameraSerial
    }

    fun recoverTokenUpdate(token: String) {
        // Replaces only surveillance.authToken and re-encrypts the rest unchanged. If nothing is
        // stored or parsing yields null, the !! throws, the catch prints the error and nothing is
        // saved.
        viewModelScope.launch(ioDispatcher) {
            try {
                val userInfo = getEncryptUser()
                val initialLoginModel: LoginData? = Gson().fromJson(userInfo, LoginData::class.java)
                initialLoginModel?.surveillance?.authToken = token

                setEncryptUser(initialLoginModel!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateEzData(newLoginData: LoginData) {
        // Same read-modify-write as recoverTokenUpdate, but it copies the ezviz section instead.
        // Decryption runs before the try here, so only parse and save failures are caught.
        viewModelScope.launch(ioDispatcher) {
            val userInfo = getEncryptUser()
            try {
                val loginModel: LoginData? = Gson().fromJson(userInfo, LoginData::class.java)
                loginModel?.ezviz = newLoginData.ezviz

                setEncryptUser(loginModel!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setCloudStatus(value: Boolean) {
        // A getCloudStatus call made right after this may still see the old value, because the
        // write runs in a separate coroutine.
        viewModelScope.launch(ioDispatcher) {
            appRepository.dataStore.savePreference(
                UserPreferencesKeys.cloudRecordingStatusKey, value
            )
        }
    }

    suspend fun getCloudStatus() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.cloudRecordingStatusKey, true
    )


    suspend fun getUserData() = appRepository.dataStore.getPreference(
        UserPreferencesKeys.userDataKey, ""
    )


    suspend fun getDeviceList() = withContext(ioDispatcher) {
        // Switches to the IO dispatcher for the read. Returns the first emission, or null when the
        // helper gives no flow.
        appRepository.dataDbHelper.observeDeviceData()?.first()
    }

    /** Erases the stored event history (today's and cloud videos). */
    fun getEraseHistory() = deleteAsTimeZoneChanged()

    /**
     * Returns the launched Job. Each DAO call is skipped when the database is null. Both deletions
     * run in order in one coroutine but are not wrapped in a transaction here.
     */
    fun deleteAsTimeZoneChanged() = viewModelScope.launch(ioDispatcher) {
        appRepository.videoDbHelper.database?.todayVideoDao()?.deleteAllVideos()
        appRepository.videoDbHelper.database?.todayVideoDao()?.deleteCloudVideos()
    }


    /**
     * Moves older stored user data into the encrypted slot. A non-empty userDataKey value wins: it
     * is parsed as LoginResponseModel, that key is cleared and its data field is encrypted.
     * Otherwise a non-empty plain userInfo JSON is parsed as LoginData, cleared and encrypted.
     * When both are empty nothing changes, and any exception is printed and swallowed.
     */
    suspend fun updateUserInfo() {
        val oldSavedData = getUserData()
        try {
            if (oldSavedData.isNotEmpty()) {
                val initialLoginModel: LoginResponseModel? = Gson().fromJson(oldSavedData, LoginResponseModel::class.java)
                // The old value is cleared before setEncryptUser runs. When the parsed model has
                // no data field, the old copy is dropped and nothing new is saved.
                appRepository.dataStore.clearUserData()
                initialLoginModel?.data?.let { setEncryptUser(it) }
            } else {
                getUserInfo().let { oldSavedEncryptData ->
                    if (oldSavedEncryptData.isNotEmpty()){
                        val mainLoginModel: LoginData? = Gson().fromJson(oldSavedEncryptData, LoginData::class.java)
                        appRepository.dataStore.clearUserInfo()
                        setEncryptUser(mainLoginModel!!)
                    }
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun setUserName(name: String) {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.userLoginNameKey, name
        )
    }

    suspend fun getUserPhoneName(): Pair<String, String> {
        val phoneNumberE = appRepository.dataStore.readMobileNumber()

        // The login name is held as the "user_name" coach-mark row rather than only as a
        // preference.
        val preValue = getCoachMarkStatus("user_name")

        val oldname = appRepository.dataStore.getPreference(
            UserPreferencesKeys.userLoginNameKey, ""
        )
        // A name kept under userLoginNameKey with no coach-mark row yet is copied into the row.
        // The preference is cleared only if a later read finds the row. Example: stored name "x"
        // and no row, so a row with status "x" is inserted. If the re-read then returns a
        // non-empty value, the preference becomes "" and this branch does not run again.
        if (oldname.isNotEmpty() && preValue.isEmpty()) {
            // insertCoachMarkStatus makes blocking transaction calls, so it is moved onto the IO
            // dispatcher.
            withContext(ioDispatcher) { insertCoachMarkStatus("user_name", oldname) }
            delay(100)
            if (getCoachMarkStatus("user_name").isNotEmpty()) {
                setUserName("")
            }
        }


        val userName = getCoachMarkStatus("user_name")
        return Pair(phoneNumberE, userName)
    }

    suspend fun setUniqueId(uniqueValue: String) {
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.uniqueIdKey, uniqueValue
        )
    }

    suspend fun getUniqueId() = appRepository.dataStore.getPreference(UserPreferencesKeys.uniqueIdKey, "")

    suspend fun getDeviceData() = appRepository.dataStore.getPreference(UserPreferencesKeys.deviceDataDateKey, 0L)

    /**
     * Returns the Job. Nothing is deleted when the database or DAO is null.
     */
    fun deleteAllDeviceList() = viewModelScope.launch(ioDispatcher) {
        appRepository.dataDbHelper.database?.deviceDataDao()?.deleteAll()
    }

    /**
     * Same manual transaction as insertCoachMarkStatus, launched on IO so the blocking calls stay
     * off the caller's thread. Callers can join the returned Job to wait for the insert.
     */
    fun insertDeviceData(deviceData: DeviceData) = viewModelScope.launch(ioDispatcher) {
        val deviceDataDao = appRepository.dataDbHelper.database?.deviceDataDao()
        if (deviceDataDao != null) {
            val db = deviceDataDao.database as RoomDatabase
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (deviceDataDao.insertionAdapter as EntityInserter).insert(deviceData)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    fun setDeviceData(value: Long) = viewModelScope.launch(ioDispatcher) {
        // Writes the Long that getDeviceData reads back, which is 0L when unset.
        appRepository.dataStore.savePreference(UserPreferencesKeys.deviceDataDateKey, value)
    }


    suspend fun getWifiInfoList(): List<WifiInfoModel> {
        val wifiString =
            appRepository.dataStore.getPreference(UserPreferencesKeys.wifiListKey, "")
        return if (wifiString.isNotEmpty()) {
            // Decrypts with the false flag that setWifiInfoList uses to encrypt. Both sides must
            // keep the same flag, or the stored list cannot be read.
            val decCd = EncryptionUtils.decrypt(wifiString, false)
            val listType = object : TypeToken<ArrayList<WifiInfoModel>>() {}.type
            val wifiInfoModelList = Gson().fromJson<List<WifiInfoModel>>(decCd, listType)
            wifiInfoModelList ?: emptyList()
        } else {
            emptyList()
        }
    }

    suspend fun setWifiInfoList(wifiInfoList: List<WifiInfoModel>) {
        val json = Gson().toJson(wifiInfoList)
        val enCd = EncryptionUtils.encrypt(json, false)
        appRepository.dataStore.savePreference(UserPreferencesKeys.wifiListKey, enCd)
    }

    /**
     * The saved camera order is a JSON list of serials, and this returns an empty list when
     * nothing is saved. getCameraDragPosition emits null in that case instead.
     */
    suspend fun getCameraDragPos(): ArrayList<String> {
        val oldDragSave = appRepository.dataStore.getPreference(
            AppSettingsKeys.cameraDragPositionKey, ""
        )
        if (oldDragSave.isNotEmpty()) {
            return Gson().fromJson(
                oldDragSave,
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        return ArrayList()
    }

    suspend fun getCameraDragPosition(): Flow<ArrayList<String>?> {
        // A cold flow that reads the preference again on each collection and emits exactly one
        // value.
        return flow {
            val oldDragSave = appRepository.dataStore.getPreference(
                AppSettingsKeys.cameraDragPositionKey, ""
            )
            if (oldDragSave.isNotEmpty()) {
                emit(
                    Gson().fromJson(
                        oldDragSave,
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
                )
            } else {
                emit(null)
            }
        }
    }


    fun deleteCameraDragPos(serialNum: String) {
        // Read-modify-write of the saved order, and nothing happens when no order is saved. remove
        // drops only the first matching serial, so ["A","B","A"] minus "A" becomes ["B","A"]. A
        // serial not in the list leaves the content unchanged, but it is still rewritten.
        viewModelScope.launch(ioDispatcher) {
            val oldDragSave = appRepository.dataStore.getPreference(AppSettingsKeys.cameraDragPositionKey, "")
            if (oldDragSave.isNotEmpty()) {
                val oldList: ArrayList<String> = Gson().fromJson(
                    oldDragSave,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                oldList.remove(serialNum)
                val newJsonSave = Gson().toJson(oldList)
                appRepository.dataStore.savePreference(AppSettingsKeys.cameraDragPositionKey, newJsonSave)
            }
        }
    }

    fun setCameraDragPosition(cameraList: List<CameraDataModel>) {
        viewModelScope.launch(ioDispatcher) {
            // Saves the camera serials in their current order
            val serialList = ArrayList(cameraList.mapNotNull { it.deviceSerial })
            appRepository.dataStore.savePreference(AppSettingsKeys.cameraDragPositionKey, Gson().toJson(serialList))
        }
    }



    /**
     * Clears per-user database tables, then records the new phone number and calls handleNewUser.
     * The data-store calls come last, so they run only if every database step before them returned
     * without throwing. With a null database all deletions are skipped, but the number is still
     * saved.
     */
    suspend fun resetUser(number: String) {
        appRepository.dataDbHelper.database?.deviceDataDao()?.deleteAll()
        // Clears all stored camera info rows
        appRepository.dataDbHelper.database?.cameraInfoDao()?.let { cameraInfoDao ->
            val db = cameraInfoDao.database as RoomDatabase
            db.assertNotSuspendingTransaction()
            val deleteStatement = cameraInfoDao.deleteAllStatement as DeleteOrUpdateStatement
            // The outer finally returns the acquired statement even if the transaction throws. The
            // inner finally ends the transaction, which commits only after
            // setTransactionSuccessful.
            val statement = deleteStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteStatement.release(statement)
            }
        }
        appRepository.dataDbHelper.database?.todayVideoDao()?.deleteCloudVideos()
        appRepository.dataDbHelper.database?.todayVideoDao()?.deleteAllVideos()
        appRepository.dataDbHelper.database?.cameraEZCacheDao()?.deleteAll()
        appRepository.dataDbHelper.database?.cameraMwCacheDao()?.deleteAll()
        // Removes the stored "user_name" coach mark rows
        appRepository.dataDbHelper.database?.mwCacheDao()?.let { coachMarkDao ->
            val db = coachMarkDao.database as RoomDatabase
            db.assertNotSuspendingTransaction()
            val deleteStatement = coachMarkDao.deleteStatement as DeleteOrUpdateStatement
            // Same acquire, transaction and release order as the camera-info delete above, with
            // the coach-mark id bound to the first placeholder before execution.
            val statement = deleteStatement.acquire()
            statement.bindString(1, "user_name")
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteStatement.release(statement)
            }
        }

        // Runs only after every database deletion above has finished, so handleNewUser sees the
        // cleared tables.
        appRepository.dataStore.savePreference(UserPreferencesKeys.userLoginPhoneNoKey, number)
        appRepository.dataStore.handleNewUser()
    }

}
