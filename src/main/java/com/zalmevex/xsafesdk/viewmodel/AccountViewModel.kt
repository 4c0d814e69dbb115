package com.zalmevex.xsafesdk.viewmodel

import com.zalmevex.database.dataStore.readMobileNumber
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.dataBase.model.CameraMWCache
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.database.dataBase.model.videos.EntityInserter
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.network.NetworkConstants
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.model.AdditionalInfo
import com.zalmevex.network.model.AuthModel
import com.zalmevex.network.model.Device
import com.zalmevex.network.model.EstimateData
import com.zalmevex.network.model.EstimateReqModel
import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.network.model.FCMTokenSaveRequest
import com.zalmevex.network.model.FCMTokenSaveResponse
import com.zalmevex.network.model.GetOtpForDevices
import com.zalmevex.network.model.GetOtpForRtnUpdateModel
import com.zalmevex.network.model.GetProfileResponseModel
import com.zalmevex.network.model.GetVCDevicesRequestModel
import com.zalmevex.network.model.InAppUpdateData
import com.zalmevex.network.model.LogoutReqModel
import com.zalmevex.network.model.Order
import com.zalmevex.network.model.OrderDetailsResModel
import com.zalmevex.network.model.OrderHistoryResponseModel
import com.zalmevex.network.model.PaymentLabel
import com.zalmevex.network.model.PlanModel
import com.zalmevex.network.model.Price
import com.zalmevex.network.model.ProfileUpdateReqModel
import com.zalmevex.network.model.RenewReqModel
import com.zalmevex.network.model.RenewResModel
import com.zalmevex.network.model.Subscription
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.network.model.ValidateOTPModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeletedDeviceModel
import com.zalmevex.xsafesdk.model.ItemsModel
import com.zalmevex.xsafesdk.model.PaymentHistoryModel
import com.zalmevex.xsafesdk.model.SubscriptionPlanModel
import com.zalmevex.xsafesdk.model.TodayHeader
import com.zalmevex.xsafesdk.model.WhatsNewRealData
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ImageUtils
import com.zalmevex.xsafesdk.utils.RealTimeDatabase
import com.zalmevex.xsafesdk.utils.UiText
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.di.IoDispatcher
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.generateMsg
import com.zalmevex.xsafesdk.utils.getDeletedDeviceList
import com.zalmevex.xsafesdk.utils.getLocalLanguage
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.readToString
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.setDayStart
import com.zalmevex.xsafesdk.utils.updateList
import com.zalmevex.xsafesdk.utils.versionCode
import com.zalmevex.xsafesdk.utils.versionExt
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import util.ConnectionUtils
import java.io.File
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.data.DataComponents
import retrofit2.HttpException

/**
 * apiHelper is nullable, and every request goes through an apiHelper?. chain, so when it is null a
 * request method posts Loading and then posts nothing more. Coroutines run on ioDispatcher, and
 * context is kept for date formatting, files and image lookup.
 */
class AccountViewModel @Inject constructor(
    val apiHelper: BaseUrlApiHelper?,
    private val appRepository: DataComponents,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) : BaseViewModel() {

    /**
     * Starts RealTimeDatabase, waits one second, then registers a listener on "app_config" that
     * posts every new snapshot to appConfig. onCancelled is empty, so after a cancelled listener
     * appConfig keeps whatever value it last received.
     */
    fun fetchAppConfig() {
        viewModelScope.launch(ioDispatcher) {
            RealTimeDatabase.init()
            delay(1000)
            RealTimeDatabase.continuousReference(
                "app_config",
                object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // A GenericTypeIndicator is needed because a plain Class argument cannot
                        // carry the HashMap<String, Any> type parameters; a snapshot with no data
                        // gives null, and that null is posted as well.
                        val value = dataSnapshot.getValue(object : GenericTypeIndicator<HashMap<String, Any>>() {})
                        // postValue can be called from any thread, but the value is applied later
                        // on the main thread, so reading appConfig.value straight after this may
                        // still return the previous map.
                        appConfig.postValue(value)
                    }

                    override fun onCancelled(error: DatabaseError) {

                    }

                })
        }
    }

    /**
     * The value is set with postValue rather than through the constructor, so
     * notificationsList.value reads null until the main thread has applied Init.
     */
    val notificationsList = MutableLiveData<DataState<ArrayList<Any>>>().apply { postValue(DataState.Init) }
    /**
     * The request methods below post Loading into these holders first; Success comes from the
     * onEach blocks or from the named success handlers, and errors go to the catch handlers.
     */
    val logoutLiveDataResponse = MutableLiveData<DataState<Any>>(DataState.Init)
    val orderHistoryDataModel = MutableLiveData<DataState<OrderHistoryResponseModel>>(DataState.Init)
    val myDevicesDataModel = MutableLiveData<DataState<List<UserDevicesItem>>>(DataState.Init)
    val estimateLiveData = MutableLiveData<DataState<EstimateResModel>>(DataState.Init)
    val renewLiveData = MutableLiveData<DataState<RenewResModel>>(DataState.Init)
    val orderDetailsLiveData = MutableLiveData<DataState<OrderDetailsResModel>>(DataState.Init)
    val fcmTokenLiveData = MutableLiveData<DataState<FCMTokenSaveResponse>>(DataState.Init)
    val paymentLabelLiveData = MutableLiveData<DataState<PaymentLabel>>(DataState.Init)
    val inAppUpdateLiveData = MutableLiveData<DataState<InAppUpdateData>>(DataState.Init)
    val invoiceLiveData = MutableLiveData<DataState<ResponseBody>>(DataState.Init)
    /**
     * Stays null until the first "app_config" snapshot arrives; lookups go through the private
     * appConfig(key) function.
     */
    val appConfig = MutableLiveData<HashMap<String, Any>?>(null)
    val whatsNewRealLiveData = MutableLiveData<WhatsNewRealData?>(null)
    val validateOTPLiveData = MutableLiveData<DataState<Any>>(DataState.Init)
    val rtnUpdateLiveData = MutableLiveData<DataState<Any>>(DataState.Init)
    val feedbackSubmitLivedata = MutableLiveData<DataState<Any>>(DataState.Init)
    val profileLiveData = MutableLiveData<DataState<GetProfileResponseModel>>(DataState.Init)
    /**
     * Set to true inside fetchMyDevicesList's coroutine and cleared in its catch block; while it
     * is true, further fetchMyDevicesList calls return at once.
     */
    var isDevicesApiRunning = false
    val filterDataList = MutableLiveData<List<UserDevicesItem>?>(null)

    val webViewBackData = MutableLiveData<Boolean?>(null)

    val deletedCamerasLiveData = MutableLiveData<List<DeletedDeviceModel>>()

    val selectedActiveList = mutableListOf<String>()
    val selectedInactiveList = mutableListOf<String>()

    val getOtpLiveDataResponse = MutableLiveData<DataState<Any>>(DataState.Init)
    val verifyOTPForVCLivedata = MutableLiveData<DataState<Any>>(DataState.Init)
    /**
     * Cleared back to null by resetLiveData together with renewReqModel.
     */
    var orderNumber: String? = null

    /**
     * Holds the body of the most recent renewForDevices call so it can be read after the request;
     * resetLiveData sets it back to null.
     */
    var renewReqModel: RenewReqModel? = null
    var navigationLink = MutableLiveData<String>(null)
    var paymentHistoryModel: ArrayList<PaymentHistoryModel> = arrayListOf()
    /**
     * Serials sent by getVCForDeletedDevices and getOtpForDeletedDeviceVc; both read it when they
     * run, so callers must fill it first.
     */
    var selectedListForVC: ArrayList<String> = arrayListOf()
    /**
     * Stays true until the first devices emission or profile success, and it gates camStatus.
     */
    var accountApiInit = true
    /**
     * Maps each feedback tag to its checked state; selectedTags, anyTagSelected and
     * submitFeedbackMultiPart read it.
     */
    var tagsList:MutableMap<String,Boolean> = mutableMapOf()
    /**
     * True while accountApiInit is still true and the device list is not a non-empty Success.
     * Before any response: Loading fails the cast, which gives null and then true; Success with an
     * empty list gives true; Success with one device gives false. Once the profile or device
     * request has emitted, accountApiInit is false and this is false.
     */
    val camStatus: Boolean
        get() = accountApiInit && (myDevicesDataModel.value as? DataState.Success)?.data?.let {
            it.isEmpty()
        } ?: true

    /**
     * Loads the cached devices, posting the active ones and the deleted ones separately
     */
    fun getCameraMWCacheList() {
        viewModelScope.launch(ioDispatcher) {
            // first() takes a single snapshot of the observed cache instead of keeping the flow
            // open; a null flow leaves list null, and the code below then posts empty lists.
            val list = appRepository.dataDbHelper.observeCameraMwCache()?.first()
            // Reads each cache column back into the UserDevicesItem field that
            // insertCameraMWCacheList wrote into it, so serialID returns to customName, address to
            // subscription.planCode, note to additionalInfo.cloudStorageDays and so on; the flag
            // stored in selected comes back as subscription.isPostpaid.
            val mainList = list?.map {
                UserDevicesItem().apply {
                    this.customName = it.serialID
                    this.modelName = it.deviceName
                    this.serialId = it.cameraAlias
                    this.status = it.status
                    this.renewAllowed = it.online
                    this.subscription = Subscription().apply {
                        this.expiresAt = it.version
                        this.planCode = it.address
                        this.price = it.signalStrength
                        this.status = it.ssid
                        this.type = it.ownerId
                        this.validityType = it.groupId
                        this.formatTime = it.updateTime
                        this.isPostpaid = it.selected
                        this.additionalInfo = AdditionalInfo().apply {
                            this.cloudStorageDays = it.note
                        }
                    }
                }
            }
            // Devices whose status is "DELETED" are left out of the main list here and posted to
            // deletedCamerasLiveData below instead.
            myDevicesDataModel.postValue(DataState.Success(mainList?.filter { device -> device.status != "DELETED" } ?: arrayListOf()))
            val temp = mainList?.filter { device -> device.status == "DELETED" }?.getDeletedDeviceList()
            // The current deleted list, or an empty list when none is posted yet, is handed to
            // updateList together with the list built from the cache before images are looked up.
            temp.updateList(deletedCamerasLiveData.value ?: listOf())
            // Each deleted device needs one DeviceData lookup by modelName through getDeviceType;
            // a device with no matching row gets a null cameraImageSmall.
            temp?.forEach {
                val deviceType = getDeviceType(it.modelName)
                it.cameraImageSmall = deviceType?.cameraImageSmall
            }
            // When the cache gave nothing, temp is null and an empty list is posted.
            deletedCamerasLiveData.postValue(temp ?: arrayListOf())
        }
    }

    /**
     * A plain function, so the DAO work runs on the caller's thread, and Room rejects database
     * access on the main thread unless the database allows it. deleteAll runs before, and outside,
     * the transaction below, so a null deviceModels list leaves the cache empty.
     */
    fun insertCameraMWCacheList(deviceModels: List<UserDevicesItem>?) {
        appRepository.dataDbHelper.database?.cameraMwCacheDao()?.deleteAll()
        val cameraList: List<CameraMWCache>? = deviceModels?.map {
            CameraMWCache().apply {
                this.serialID = it.customName
                this.deviceName = it.modelName
                // A null serialId is stored as a blank string, so it reads back as blank rather
                // than null in getCameraMWCacheList.
                this.cameraAlias = it.serialId.blankIfNull()
                this.status = it.status
                this.online = it.renewAllowed
                this.version = it.subscription?.expiresAt
                this.address = it.subscription?.planCode
                this.signalStrength = it.subscription?.price
                this.ssid = it.subscription?.status
                this.ownerId = it.subscription?.type
                this.groupId = it.subscription?.validityType
                this.updateTime = it.subscription?.formatTime
                this.selected = it.isPostPaid // holds the postpaid flag
                this.note = it.subscription?.additionalInfo?.cloudStorageDays
            }
        }
        if (cameraList != null) {
            // Insert the cached cameras inside a single Room transaction
            appRepository.dataDbHelper.database?.cameraMwCacheDao()?.let { dao ->
                val roomDatabase = dao.database
                // Room check that fails when a coroutine-based transaction is open on this thread,
                // since the blocking beginTransaction and endTransaction pair below cannot be
                // nested inside one.
                roomDatabase.assertNotSuspendingTransaction()
                roomDatabase.beginTransaction()
                try {
                    (dao.insertionAdapter as EntityInserter).insert(cameraList)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
            }
        }
    }

    /**
     * Keys come out in the map's iteration order, which is insertion order for mutableMapOf; for
     * {"A": true, "B": false, "C": true} the result is ["A", "C"].
     */
    val selectedTags: List<String>
        get() {
            // Initialize an empty list to hold selected tags
            val selectedTagsList: MutableList<String> = ArrayList()

            // Iterate through the map entries
            for ((key, value) in tagsList) {
                // If the value is true, add the key to the selected tags list
                if (value) {
                    selectedTagsList.add(key)
                }
            }

            return selectedTagsList
        }

    // Function to check if any tag is true in the map
    fun anyTagSelected(): Boolean {
        // Check if any tag is true in the map
        return tagsList.isNotEmpty() && tagsList.values.any { it }
    }

    // Function to handle tag check box toggling
    fun handleTagToggle(tag: String, isChecked: Boolean) {
        // Update the state based on checkbox change for any tag
        tagsList[tag] = isChecked
    }

    /**
     * Keys stay in the map with false values, so anyTagSelected turns false but the tag names are
     * kept for the next toggle.
     */
    fun resetTags() {
        // Reset all tags to false
        tagsList.replaceAll { _, _ -> false }
    }

    /**
     * Renews the given devices on one plan type. The body is kept in renewReqModel, hashed and
     * signed with "POST"; each emission goes to onRenewSuccess, and any error goes to
     * handleRenewError along with every input so the handler can rebuild the same request.
     */
    fun renewForDevices(
        userToken: String,
        accountId: String,
        devicesList: List<String>,
        planType: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            renewLiveData.postValue(DataState.Loading)
            // The path is only given to generateSignature, not to the apiHelper call, so it has to
            // name the endpoint that renewForDevices actually posts to.
            val baseUrl = "/api/v1.0/renew"
            renewReqModel = getRenewReqModel(accountId, devicesList, planType)
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis

            // When the model is null the hash becomes an empty string; the request itself is then
            // skipped by the return@launch inside the argument list.
            val md5StringRequest = renewReqModel?.let { CommonUtils.getMd5Hash(it) } ?: ""
            val signature =
                NetworkUtils.generateSignature(baseUrl, "POST", md5StringRequest, userToken, timestamp)

            val header0 = "Bearer $userToken"
            apiHelper?.renewForDevices(
                signature,
                timestamp,
                header0, md5StringRequest, renewReqModel ?: return@launch
            )
                ?.onEach {
                    onRenewSuccess(it)
                }?.catch {
                    handleRenewError(it, userToken, accountId, devicesList, planType)
                }
                ?.collect()
        }
    }

    /**
     * Same signing path as renewForDevices, using an EstimateReqModel made from the account and
     * serials. Success and error go through handler objects built with this view model; the error
     * handler also gets the inputs, and it is invoked with the flow collector and the throwable.
     */
    fun getEstimateForDevices(
        userToken: String,
        accountId: String,
        devicesList: List<String>,
    ) {
        viewModelScope.launch(ioDispatcher) {
            estimateLiveData.postValue(DataState.Loading)
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val getEstimateRequestModel = EstimateReqModel().apply {
                this.accountId = accountId
                this.devices = devicesList
            }
            val md5StringRequest = CommonUtils.getMd5Hash(getEstimateRequestModel)
            val baseUrl = "/api/v1.0/estimate"
            val signature =
                NetworkUtils.generateSignature(baseUrl, "POST", md5StringRequest, userToken, timestamp)

            val header0 = "Bearer $userToken"
            apiHelper?.estimateForDevices(
                signature,
                timestamp,
                header0,
                md5StringRequest,
                getEstimateRequestModel
            )?.onEach {
                EstimateForDevicesSuccessHandler(this@AccountViewModel)(it)
            }?.catch {
                EstimateForDevicesErrorHandler(this@AccountViewModel, userToken, accountId, devicesList).invoke(this, it)
            }?.collect()

        }
    }

    // Logs the EZVIZ status of each camera to analytics
    internal fun addCameraStatusLog(cameraData: List<UserDevicesItem>?) {
        // A status code outside 0 to 2 is still logged, with an empty description, while a device
        // whose ezvizStatus is null is not logged at all.
        val status = mapOf(
            0 to "Camera is offline",
            1 to "Camera is online",
            2 to "Camera does not exist in ezviz"
        )
        cameraData?.forEach {
            val statusCode = status[it.ezvizStatus] ?: ""
            it.ezvizStatus?.let { ezvizStatus ->
                logAppEvents(
                    ezvizStatus,
                    statusCode,
                    "camerastatus",
                    it.serialId
                )
            }
        }
    }

    /**
     * The logout body carries the FCM token, and it is hashed and signed with "DELETE", which has
     * to be the method the logout endpoint is called with. Errors go to handleLogoutError with
     * both tokens.
     */
    fun logout(userToken: String, fcmToken: String) {
        viewModelScope.launch(ioDispatcher) {
            logoutLiveDataResponse.postValue(DataState.Loading)
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val body = LogoutReqModel(fcmToken)
            val md5StringRequest = CommonUtils.getMd5Hash(body)
            val baseUrl = "/api/v1.0/auth/logout"
            val signature =
                NetworkUtils.generateSignature(baseUrl, "DELETE", md5StringRequest, userToken, timestamp)
            val header0 = "Bearer $userToken"
            apiHelper?.logout(signature, timestamp, header0, md5StringRequest, body)
                ?.onEach {
                    onLogoutSuccess(it)
                }?.catch {
                    handleLogoutError(it, userToken, fcmToken)
                }?.collect()
        }
    }

    /**
     * Asks for one page of order history. On pull to refresh the Loading state is skipped so the
     * current list stays on screen. A GET has no body, so null is signed as the hash; note that
     * generateSignatureWithDefaults takes the timestamp first, unlike generateSignature.
     */
    fun fetchOrderHistoryList(
        userToken: String,
        accountId: String,
        pageNo: Int,
        pageSize: Int,
        isPullToRefresh: Boolean = false,
    ) {
        viewModelScope.launch(ioDispatcher) {
            if (!isPullToRefresh) {
                orderHistoryDataModel.postValue(DataState.Loading)
            }

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val baseUrl = "/api/v1.0/order/history"
            val signatureReq = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                baseUrl,
                "GET",
                null,
                userToken
            )
            val header0 = "Bearer $userToken"
            apiHelper?.fetchOrderHistory(
                timestamp,
                signatureReq,
                header0,
                accountId,
                pageNo,
                pageSize
            )?.onEach {
                fetchOrderHistoryListSuccess(it)
            }?.catch {
                    fetchOrderHistoryListError(it, userToken, accountId, pageNo, pageSize, isPullToRefresh)
                }?.collect()

        }
    }

    /**
     * The running flag is checked on the caller's thread before the launch but set inside the
     * coroutine. Any emission clears accountApiInit before fetchMyDevicesListSuccess runs.
     */
    fun fetchMyDevicesList(
        userToken: String,
        accountId: String,
        isPullToRefresh: Boolean = false,
    ) {
        if (isDevicesApiRunning) return
        viewModelScope.launch(ioDispatcher) {
            isDevicesApiRunning = true
            if (!isPullToRefresh)
                myDevicesDataModel.postValue(DataState.Loading)

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val baseUrl = "/api/v2.0/accounts/{accountId}/devices"
            // For accountId "42", the signed path is "/api/v2.0/accounts/42/devices"; the raw
            // accountId is also passed on to fetchMyDevices.
            val apiUrl = baseUrl.replace("{accountId}", accountId)
            val signature = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                apiUrl,
                "GET",
                null,
                userToken
            )
            val auth = "Bearer $userToken"

            apiHelper?.fetchMyDevices(timestamp, signature, auth, accountId)
                ?.onEach {
                    accountApiInit = false
                    fetchMyDevicesListSuccess(it)
                }?.catch {
                    // The flag is cleared before the error handler runs, so a retry started from
                    // fetchMyDevicesListError is not turned away by the guard.
                    isDevicesApiRunning = false
                    fetchMyDevicesListError(it, userToken, accountId, isPullToRefresh)
                }?.collect()
        }
    }

    /**
     * Loads the profile and, on success, chains fetchMyDevicesList with the accountId taken from
     * the response; a null id becomes blank, which makes the signed path
     * "/api/v2.0/accounts//devices". isPullToRefresh is not passed along, so the device request
     * posts Loading.
     */
    fun fetchProfileInfo(authToken: String, isPullToRefresh: Boolean = false) {
        viewModelScope.launch(ioDispatcher) {
            if (!isPullToRefresh)
                profileLiveData.postValue(DataState.Loading)

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val baseUrl = "/api/v1.1/user/profile"
            val signature = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                baseUrl,
                "GET",
                null,
                authToken
            )
            val auth = "Bearer $authToken"

            apiHelper?.fetchProfile(timestamp, signature, auth)
                ?.onEach { result ->
                    profileLiveData.postValue(DataState.Success(result))
                    accountApiInit = false
                    fetchMyDevicesList(authToken, result.data?.accountId?.toString().blankIfNull())
                }?.catch {
                    // The shared mapping posts the error; "" or a recovered token asks for one more try.
                    it.parseException(profileLiveData, "profileLiveData")?.let { token ->
                        fetchProfileInfo(token.ifEmpty { authToken }, isPullToRefresh)
                    }
                }?.collect()
        }
    }

    /**
     * Signs NetworkConstants.ORDER_DETAIL_URL as the path, while accountId and orderId travel as
     * separate call arguments; the inputs are kept for handleOrderDetailsError.
     */
    fun getOrderDetails(
        userToken: String,
        accountId: String,
        orderId: String,
        isPullToRefresh: Boolean = false,
    ) {
        viewModelScope.launch(ioDispatcher) {

            if (!isPullToRefresh)
                orderDetailsLiveData.postValue(DataState.Loading)
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val baseUrl = NetworkConstants.ORDER_DETAIL_URL
            val signatureReq = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                baseUrl,
                "GET",
                null,
                userToken
            )
            val header0 = "Bearer $userToken"
            apiHelper?.getOrderDetail(
                timestamp,
                signatureReq,
                header0,
                accountId,
                orderId
            )
                ?.onEach {
                    OrderDetailsSuccessHandler(this@AccountViewModel)(it)
                }?.catch {
                    handleOrderDetailsError(it, userToken, accountId, orderId, isPullToRefresh)
                }?.collect()
        }
    }

    /**
     * The invoice comes back as a raw ResponseBody; success and error both go through handler
     * objects, and the error handler keeps the token and orderId so it can run the request again.
     */
    fun fetchInvoice(userToken: String, orderId: String) {
        viewModelScope.launch(ioDispatcher) {
            invoiceLiveData.postValue(DataState.Loading)

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val baseUrl = "/api/v1.0/order/getInvoiceDetails"
            val signatureReq = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                baseUrl,
                "GET",
                null,
                userToken
            )
            val header0 = "Bearer $userToken"
            apiHelper?.fetchInvoiceForOrder(
                timestamp,
                signatureReq,
                header0,
                orderId
            )
                ?.onEach {
                    InvoiceSuccessHandler(this@AccountViewModel)(it)
                }?.catch {
                    InvoiceErrorHandler(this@AccountViewModel, userToken, orderId).invoke(this, it)
                }?.collect()
        }
    }

    /**
     * Registers the FCM token for this device. The body mixes fixed strings with device data:
     * SDK_INT as text and BRAND joined to MODEL with "_", so a BRAND of "acme" with a MODEL of
     * "X1" gives "acme_X1".
     */
    fun saveFCMTokenToServer(
        userToken: String,
        accountId: String,
        fcmToken: String,
        uniqueId: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            fcmTokenLiveData.postValue(DataState.Loading)

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val body = FCMTokenSaveRequest(
                fcmToken,
                accountId,
                "ACC_ID",
                "1.0.73",
                Build.VERSION.SDK_INT.toString(),
                "${Build.BRAND}_${Build.MODEL}",
                uniqueId
            )

            val md5StringRequest = CommonUtils.getMd5Hash(body) //Sorting applied here
            val baseUrl = "/api/v1.0/auth/saveToken"
            val signatureReq = NetworkUtils.generateSignature(
                baseUrl,
                "POST",
                md5StringRequest,
                userToken,
                timestamp
            )
            val header0 = "Bearer $userToken"
            apiHelper?.saveFCMToken(
                signatureReq,
                timestamp,
                header0,
                md5StringRequest,
                body
            )
                ?.onEach {
                    fcmTokenLiveData.postValue(DataState.Success(it))
                }?.catch {
                    // When parseException returns a token, the whole save runs again with it, or
                    // with the old userToken when that token is empty; a null result ends the
                    // attempt.
                    it.parseException(fcmTokenLiveData, "fcmTokenLiveData")?.let { token ->
                        saveFCMTokenToServer(token.ifEmpty { userToken }, accountId, fcmToken, uniqueId)
                    }
                }?.collect()
        }
    }

    /**
     * accountId is not sent with the request; it is only handed to handlePaymentLabelsError so a
     * retry can call this method again.
     */
    fun getPaymentLabels(
        userToken: String,
        accountId: String,
    ) {
        viewModelScope.launch(ioDispatcher) {

            paymentLabelLiveData.postValue(DataState.Loading)

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val baseUrl = "/api/v1.0/catalogue/app/labels/payments"
            val signatureReq = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                baseUrl,
                "GET",
                null,
                userToken
            )
            val header0 = "Bearer $userToken"
            apiHelper?.getPaymentLabels(
                timestamp,
                signatureReq,
                header0
            )
                ?.onEach {
                    handlePaymentLabelResponse(it)
                }?.catch {
                    handlePaymentLabelsError(it, userToken, accountId)
                }?.collect()
        }
    }

    /**
     * Only these holders and the two request fields go back to their start values; the device,
     * profile, OTP and other holders keep what they hold. The values are posted, so they change on
     * the main thread later.
     */
    fun resetLiveData() {
        orderNumber = null
        renewReqModel = null
        notificationsList.postValue(DataState.Init)
        logoutLiveDataResponse.postValue(DataState.Init)
        orderHistoryDataModel.postValue(DataState.Init)
        renewLiveData.postValue(DataState.Init)
        estimateLiveData.postValue(DataState.Init)
    }

    /**
     * Loading is posted on the caller's thread before the coroutine starts; InAppUpdateCheck gets
     * the coroutine scope along with the token and account.
     */
    fun checkInAppUpdate(userToken: String, accountId: String) {
        inAppUpdateLiveData.postValue(DataState.Loading)
        viewModelScope.launch(ioDispatcher) {
            InAppUpdateCheck(userToken, this@AccountViewModel, accountId).invoke(this)
        }
    }

    /**
     * Both strings use the 24-hour pattern "yyyy-MM-dd HH:mm:ss" and the default time zone; null
     * fields are turned into blank strings before parsing.
     */
    private fun getForceDateAndServerDate(response: InAppUpdateData): Pair<Calendar, Calendar> {
        val calendarInstance = Calendar.getInstance(TimeZone.getDefault())
        calendarInstance.timeInMillis =
            CommonUtils.getTimeInMillsByPattern(response.forceUpdateByDate.blankIfNull(), "yyyy-MM-dd HH:mm:ss")

        val serverInstance = Calendar.getInstance(TimeZone.getDefault())
        serverInstance.timeInMillis =
            CommonUtils.getTimeInMillsByPattern(response.currentServerDate.blankIfNull(), "yyyy-MM-dd HH:mm:ss")

        return Pair(calendarInstance, serverInstance)
    }

    /**
     * Returns 0 when the app version is above the latest version, and otherwise tests in order: at
     * or below the forced minimum gives 1, equal to the latest gives 0, at or above the optional
     * minimum gives 0, and the server date before the force date gives 2, otherwise 1. With
     * current 24, latest 25, forced minimum 20, optional minimum 25, the server date before the
     * force date gives 2 and after it gives 1.
     */
    fun checkUpdateResponse(inAppUpdateData: InAppUpdateData, currentVersion: Double): Int {
        val latestVersionDouble = inAppUpdateData.latestVersion.filterDigits()
        val minForceRequiredVersionDouble = inAppUpdateData.forceUpdateMinVersion.filterDigits()
        val minOptionalRequiredVersionDouble = inAppUpdateData.optionalUpdateMinVersion.filterDigits()

        val applicationVersionDouble = currentVersion

        if (applicationVersionDouble > latestVersionDouble) { //safety condition when [applicationVersion > latestVersion]
            return 0
        } else {
            // The dates are parsed only on this branch, after the early return for versions above
            // the latest.
            val (calendarInstance, serverInstance) = getForceDateAndServerDate(inAppUpdateData)
            return when {
                applicationVersionDouble <= minForceRequiredVersionDouble -> 1
                applicationVersionDouble == latestVersionDouble -> 0
                minOptionalRequiredVersionDouble <= applicationVersionDouble -> 0
                serverInstance.before(calendarInstance) -> 2
                else -> 1
            }
        }
    }

    /**
     * Serials of devices that are marked selected and whose subscription status equals the
     * argument; a missing serial becomes "". When the device list is not Success the result is an
     * empty list.
     */
    fun getSelectedList(subscriptionStatus: String): List<String> {
        return (myDevicesDataModel.value as? DataState.Success)?.data?.filter { item -> item.isSelected }
            ?.filter {
                it.subscription?.status == subscriptionStatus
            }?.map {
                it.serialId ?: ""
            }?.toMutableList() ?: mutableListOf()
    }

    /**
     * The monthly plan gets planType 0 and the yearly plan 1; a plan that is absent is left out,
     * so the list holds zero, one or two entries, with monthly first.
     */
    fun getPlanListForEstimate(estimateData: EstimateData,defaultDeviceList: List<String>): List<SubscriptionPlanModel> {
        val planList = ArrayList<SubscriptionPlanModel>()
        val monthlyPlan = getPlanModel(estimateData.monthlyPlan, 0,defaultDeviceList)
        val yearlyPlan = getPlanModel(estimateData.yearlyPlan, 1,defaultDeviceList)

        if (monthlyPlan != null)
            planList.add(monthlyPlan)
        if (yearlyPlan != null)
            planList.add(yearlyPlan)

        return planList
    }

    /**
     * validThrough comes from the first device's expiration. showEdit is true when the device
     * count differs from defaultDeviceList's size or is above one: 1 device with 1 default gives
     * false, 2 with 2 gives true, 1 with 3 gives true.
     */
    private fun getPlanModel(planModel: PlanModel?,planType: Int,defaultDeviceList: List<String>): SubscriptionPlanModel? {
        if (planModel == null) return null

        val planData = SubscriptionPlanModel()

        planData.planType = planType
        val expiry = formatTime(planModel.devices?.safeGetOrNull(0)?.expiration.blankIfNull())
        planData.validThrough =
                UiText.DynamicText(expiry)
        val validDevices = planModel.devices?.size ?: 0
        planData.validDevices = validDevices
        planData.showEdit = (validDevices != defaultDeviceList.size) || validDevices > 1

        // Prices cover only the selected devices. For originals 100 and 200 and discounted 90 and
        // 180, the totals are 300 and 270, so one offer line shows 30; equal totals show no offer
        // line.
        val price = calculateDiscount(planModel)
        planData.initialPrice = UiText.StringResource(R.string.payment_cost, price.original?.toString().blankIfNull())
        planData.finalPrice = UiText.StringResource(R.string.payment_cost, price.discounted?.toString().blankIfNull())
        if(price.original != price.discounted)
            planData.offerList = arrayListOf(UiText.StringResource(R.string.discount_msg,
                abs((price.original ?: 0) - (price.discounted ?: 0))
            ))

        return planData
    }

    /**
     * Both sums start at 0, and a device without a price adds 0; when the plan has no device list,
     * both totals are null and the prices above render as blank strings.
     */
    private fun calculateDiscount(planModel: PlanModel): Price {
        val discountedDevices: List<Device>? = planModel.devices?.filter { it.isSelected }

        val totalOriginal = discountedDevices?.fold(0) { acc, device ->
            acc + (device.price?.original ?: 0)
        }

        val totalDiscounted = discountedDevices?.fold(0) { acc, device ->
            acc + (device.price?.discounted ?: 0)
        }

        return Price().apply {
            original = totalOriginal
            discounted = totalDiscounted
        }
    }

    /**
     * Any value other than exactly "MONTHLY", null included, counts as type 1.
     */
    fun getSubscriptionPlanType(validityType: String?) = if (validityType != "MONTHLY") 1 else 0

    /**
     * Pairs each INACTIVE device's serial with its expiry in milliseconds, parsed with the 12-hour
     * pattern that has an AM/PM marker; the result is empty when the device list is not Success.
     */
    fun getDeviceInfo() = (myDevicesDataModel.value as? DataState.Success)?.data?.run {
        this
            .filter { it.subscription?.status == "INACTIVE" }
            .map {
                val expiresAt = it.subscription?.expiresAt.blankIfNull()
                val timeInMillis =
                    CommonUtils.getTimeInMillsByPattern(expiresAt, "dd/MM/yyyy hh:mm:ss a")
                Pair(
                    it.serialId.blankIfNull(),
                    timeInMillis
                )
            }
    } ?: listOf()

    /**
     * Parses the server's 12-hour format, then prints the full month name when the local language
     * is "hi" and the short month name otherwise.
     */
    private fun formatTime(date: String): String {
        val timeInMillis = CommonUtils.getTimeInMillsByPattern(date, "dd/MM/yyyy hh:mm:ss a")
        return CommonUtils.getDateTime(
            if (getLocalLanguage(context) == "hi") "dd MMMM yyyy" else "dd MMM yyyy",
            timeInMillis,
            context
        )
    }

    /**
     * Whole days from now until the given date, with the division truncating toward zero: 36 hours
     * ahead gives 1 and 12 hours past gives 0. A null date counts as time zero, giving a large
     * negative number. A string the parser cannot read, which includes an AM/PM marker foreign to
     * the default locale, falls into the catch block and yields 10.
     */
    private fun countDays(itemsModel: String?): Long {
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault())

        val inMilliseconds = Calendar.getInstance().timeInMillis
        return try {
            // Parse the date string to a Date object
            val date2 = itemsModel?.let { sdf.parse(it)?.time } ?: 0
            // Calculate the difference between the two dates
            val diff: Long = date2 - inMilliseconds

            // 24 * 60 * 60 * 1000 equals 86,400,000, which still fits in an Int before the Long
            // division.
            val dayCount = diff / (24 * 60 * 60 * 1000)
            dayCount // Convert milliseconds to days
        } catch (exception: Exception) {
            exception.printStackTrace()
            10
        }
    }

    /**
     * Changes the primary RTN or email through a signed PUT. On success it removes the
     * "rtnUpdateLiveData" entry from retryMap, the same name passed as the key to parseException
     * elsewhere. Null inputs reach the error handler as empty strings.
     */
    fun updateProfile(
        newRTN: String?,
        newEmail: String?,
        action: String,
        userId: String,
        authToken: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            rtnUpdateLiveData.postValue(DataState.Loading)
            val baseUrl = "/api/v1.0/user/profile/updatePII"
            val body = ProfileUpdateReqModel().apply {
                this.accId = userId
                this.action = action
                this.newEmail = newEmail
                this.newPrimaryRTN = newRTN
            }

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val md5StringRequest = CommonUtils.getMd5Hash(body)
            val signatureReq = NetworkUtils.generateSignature(
                baseUrl,
                "PUT",
                md5StringRequest,
                authToken,
                timestamp
            )
            val auth = "Bearer $authToken"

            apiHelper?.updateProfile(signatureReq, timestamp, auth, md5StringRequest, body)
                ?.onEach {
                    retryMap.remove("rtnUpdateLiveData")
                    rtnUpdateLiveData.postValue(DataState.Success(it))
                }?.catch {
                    handleUpdateProfileError(it, authToken, newRTN.orEmpty(), newEmail.orEmpty(), action, userId)
                }?.collect()
        }
    }

    /**
     * The RTN is sent as contact next to the optional email, the OTP and the action tag; null rtn
     * and email reach handleValidateOtpError as empty strings.
     */
    fun validateOTP(
        rtn: String?,
        email: String? = null,
        otp: String,
        tag: String,
        authToken: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            validateOTPLiveData.postValue(DataState.Loading)
            val baseUrl = "/api/v1.0/auth/validateOTP"
            val body = ValidateOTPModel().apply {
                this.contact = rtn
                this.email = email
                this.otp = otp
                this.action = tag
            }

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val md5StringRequest = CommonUtils.getMd5Hash(body)
            val signatureReq = NetworkUtils.generateSignature(
                baseUrl,
                "POST",
                md5StringRequest,
                authToken,
                timestamp
            )
            val auth = "Bearer $authToken"

            apiHelper?.validateOTP(signatureReq, timestamp, auth, md5StringRequest, body)
                ?.onEach {
                    handleValidateOtpSuccess(it)
                }?.catch {
                    handleValidateOtpError(it, authToken, rtn.orEmpty(), email.orEmpty(), otp, tag)
                }?.collect()
        }
    }

    /**
     * Asks for an OTP sent to the RTN or email for the given action, then passes the result to the
     * RTN OTP handler objects, which receive the inputs needed to send the request again.
     */
    fun getOTPForRTNUpdate(
        authToken: String,
        rtn: String?,
        email: String? = null,
        tag: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            getOtpLiveDataResponse.postValue(DataState.Loading)
            val baseUrl = "/api/v1.0/auth/sendOTP"
            val body = GetOtpForRtnUpdateModel().apply {
                this.contact = rtn
                this.email = email
                this.action = tag
            }

            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val md5StringRequest = CommonUtils.getMd5Hash(body)
            val signatureReq = NetworkUtils.generateSignature(
                baseUrl,
                "POST",
                md5StringRequest,
                authToken,
                timestamp
            )
            val auth = "Bearer $authToken"

            apiHelper?.getOtpForRtnUpdate(signatureReq, timestamp, auth, md5StringRequest, body)
                ?.onEach {
                    RtnOtpSuccessHandler(this@AccountViewModel)(it)
                }?.catch {
                    RtnOtpErrorHandler(this@AccountViewModel, authToken, rtn.orEmpty(), email.orEmpty(), tag).invoke(this, it)
                }?.collect()
        }
    }

    /**
     * A suspend function, so it runs in the caller's coroutine and on the caller's dispatcher
     * instead of launching its own. The device list comes from selectedListForVC at call time, and
     * the OTP and mobile number go into the nested AuthModel.
     */
    suspend fun getVCForDeletedDevices(
        authToken: String?,
        accountId: String?,
        otp: String?,
        mobileNumber: String?,
    ) {
        verifyOTPForVCLivedata.postValue(DataState.Loading)
        val baseUrl = "/api/v1.0/device/getVerificationCode"
        val body = GetVCDevicesRequestModel().apply {
            this.accountId = accountId
            this.auth = AuthModel().apply {
                this.otp = otp
                this.userIdentifier = mobileNumber
            }
            this.devices = selectedListForVC
        }

        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val timestamp = calendar.timeInMillis
        val md5StringRequest = CommonUtils.getMd5Hash(body)
        val signatureReq = NetworkUtils.generateSignature(
            baseUrl,
            "POST",
            md5StringRequest,
            authToken,
            timestamp
        )
        val auth = "Bearer $authToken"
        apiHelper?.getVCForDevices(signatureReq, timestamp, auth, md5StringRequest, body)
            ?.onEach {
                onVCForDeletedDevicesSuccess(it)
            }?.catch {
                handleVCForDeletedDevicesError(it, authToken.orEmpty(), accountId.orEmpty(), otp.orEmpty(), mobileNumber.orEmpty())
            }?.collect()
    }

    /**
     * The contact number is read from the data store, not passed in. The request is signed with a
     * null token and sent without a Bearer header, and a null messageId is sent as "".
     */
    suspend fun getOtpForDeletedDeviceVc(messageId: String?) {
        val userContact = appRepository.dataStore.readMobileNumber()
        getOtpLiveDataResponse.postValue(DataState.Loading)
        val baseUrl = "/api/v1.0/auth/otp"
        val body = GetOtpForDevices().apply {
            this.contact = userContact
            this.devices = selectedListForVC
            this.msgId = messageId.orEmpty()
        }

        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val timestamp = calendar.timeInMillis
        val md5StringRequest = CommonUtils.getMd5Hash(body)
        val signatureReq = NetworkUtils.generateSignatureWithDefaults(
            timestamp,
            baseUrl,
            "POST",
            md5StringRequest,
            null
        )
        apiHelper?.getOtpForVC(signatureReq, timestamp, md5StringRequest, body)
            ?.onEach {
                handleOtpForDeletedDeviceResponse(it)
            }?.catch {
                handleOtpForDeletedDeviceError(it, messageId.orEmpty())
            }?.collect()
    }

    /**
     * Days between the server date and the force date, truncated by toDays: a gap of 2.5 days
     * gives 2, and a force date before the server date gives a negative count. It returns 0 unless
     * the update data is a Success.
     */
    fun inAppUpdateDaysLeft(): Int {
        (inAppUpdateLiveData.value as? DataState.Success)?.data?.let {
            val (calendar, serverDate) = getForceDateAndServerDate(it)

            val diff = calendar.timeInMillis - serverDate.timeInMillis
            return TimeUnit.MILLISECONDS.toDays(diff).toInt()
        }
        return 0
    }

    /**
     * Matching the year and day-of-year fields together is what makes this one calendar day in the
     * default time zone.
     */
    private fun isToday(calendarInstance: Calendar): Boolean {
        val today = Calendar.getInstance(TimeZone.getDefault())
        return today[Calendar.YEAR] == calendarInstance[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == calendarInstance[Calendar.DAY_OF_YEAR]
    }

    private fun isYesterday(calendarInstance: Calendar): Boolean {
        val today = Calendar.getInstance(TimeZone.getDefault())
        // Calendar.add rolls the year as well, so on the first day of a year this still compares
        // against the last day of the previous year.
        today.add(Calendar.DAY_OF_MONTH, -1)
        return today[Calendar.YEAR] == calendarInstance[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == calendarInstance[Calendar.DAY_OF_YEAR]
    }

    fun fetchWhatsNewBasedOnVersion(context: Context) {
        val currentAppVersion = context.versionCode().versionExt()
        val file = File(context.filesDir, "ReleaseNotes_$currentAppVersion.txt")

        val cachedData = file.readToString()
        if (cachedData.isNotEmpty()) {
            val cachedValue = Gson().fromJson(cachedData, WhatsNewRealData::class.java)
            cachedValue?.let {
                whatsNewRealLiveData.postValue(cachedValue)
                return
            }
        }

        val networkCheck = ConnectionUtils.isNetworkAvailable(context)
        val empty = RealTimeDatabase.emptyWhatsNew(context)

        if (!networkCheck) {
            whatsNewRealLiveData.postValue(empty)
            return
        }

        // createNewFile does nothing when the file already exists; an empty file gives no cached
        // data on the next call, which then goes back to the network path.
        file.createNewFile()
        viewModelScope.launch(ioDispatcher) {
            RealTimeDatabase.continuousReference("whats_new", object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    RealTimeDatabase.whatsNewDataChange(
                        this@AccountViewModel.context,
                        currentAppVersion,
                        dataSnapshot,
                        empty,
                        file
                    ) {
                        whatsNewRealLiveData.postValue(it)
                    }
                }

                override fun onCancelled(error: DatabaseError) {

                }
            })
        }
    }

    /**
     * Serials of the deleted devices marked selected; a selected device with a null serial is
     * skipped.
     */
    val deletedList: ArrayList<String>
        get() {
            val arrayList: ArrayList<String> = arrayListOf()
            deletedCamerasLiveData.value
                ?.filter {
                    it.isSelected
                }
                ?.forEach {
                    it.deviceSerial?.let { serial ->
                        arrayList.add(serial)
                    }
                }

            return arrayList
        }

    /**
     * The current value is copied into a new mutable list, deviceData is added and the copy is
     * posted. With no value, a list holding only deviceData is posted.
     */
    fun addDeletedDevice(deviceData: DeletedDeviceModel) {
        val tempList = deletedCamerasLiveData.value.orEmpty().toMutableList()
        tempList.add(deviceData)
        deletedCamerasLiveData.postValue(tempList)
    }

    /**
     * True when any device in a Success list has this serial; with no Success value it is false.
     */
    fun isInMWare(deviceSerial: String): Boolean {
        return (myDevicesDataModel.value as? DataState.Success)?.data?.lastOrNull {
            it.serialId == deviceSerial
        } != null
    }

    suspend fun getDeviceType(modelName: String?): DeviceData? {
        return appRepository.dataDbHelper.getDeviceData(modelName)
    }

    /**
     * Clears the flags on the current objects without posting, so observers are not notified,
     * although deletedList reads them right away and becomes empty.
     */
    fun handleDeletedDevicesSelection() {
        deletedCamerasLiveData.value?.forEach {
            it.isSelected = false
        }
    }

    /**
     * A missing preference falls back to "", which maps to 0 like any other unknown value.
     */
    suspend fun getUserType(): Int {
        return when (appRepository.dataStore.getPreference(UserPreferencesKeys.userTypeKey, "")) {
            "POSTPAID" -> 2
            "UPFRONT_POSTPAID" -> 1
            else -> 0
        }
    }

    /**
     * Gives false when the flag has never been saved.
     */
    suspend fun getLastRTNUpdateState(): Boolean {
        return appRepository.dataStore.getPreference(UserPreferencesKeys.rtnUpdatedKey, false)
    }

    fun setLastRTNUpdated(isRTNUpdated: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            appRepository.dataStore.savePreference(UserPreferencesKeys.rtnUpdatedKey, isRTNUpdated)
        }
    }

    /**
     * Only the first device is read, so the list must not be empty. A blank expiry falls back to
     * the current time.
     */
    fun formatTimeForMyDevList(myDevicesInfo: List<UserDevicesItem>): UiText {
        val expiresAt = myDevicesInfo[0].subscription?.expiresAt.blankIfNull()
        val timeInMillis = if (expiresAt.isNotEmpty()) {
            CommonUtils.getTimeInMillsByPattern(expiresAt, "dd/MM/yyyy hh:mm:ss a")
        } else {
            System.currentTimeMillis()
        }
        return UiText.StringResource(R.string.subscription_validity, CommonUtils.getPaymentDateTime(timeInMillis, context))
    }

    fun getMyPlanString(myDevicesInfo: List<UserDevicesItem>): UiText {
        // Uses contains, so any validityType that holds "MONTHLY" picks the monthly string; null
        // picks the annual one.
        val planRes = if (myDevicesInfo[0].subscription?.validityType?.contains("MONTHLY") == true) {
            R.string.monthly_plan
        } else {
            R.string.annual_plan
        }
        return UiText.StringResource(planRes)
    }

    // 0 for a monthly plan, 1 otherwise
    fun getMyPlanType(myDevicesInfo: List<UserDevicesItem>): Int {
        // An empty list returns 0, the same value as a monthly plan.
        if (myDevicesInfo.isEmpty()) return 0
        val isMonthly = myDevicesInfo[0].subscription?.validityType?.contains("MONTHLY") == true
        return if (isMonthly) 0 else 1
    }

    // Posts a generated list of day headers and videos
    fun getNotificationsData() {
        // Builds 50 videos with a header before indices 0, 10, 20, 30 and 40, giving 55 items.
        // Each header is 0 to 4 days back and labelled Today, Yesterday or a formatted date, with
        // a fixed count of 10. Video durations are 30 plus the index, each timestamp is a fixed
        // base minus (index + 1) * 100, and only the first five are unread.
        viewModelScope.launch(ioDispatcher) {
            notificationsList.postValue(DataState.Loading)
            val list = ArrayList<Any>()
            val headers = ArrayList<Any>()
            for (index in 0 until 50) {
                if (index % 10 == 0) {
                    val header = TodayHeader()
                    val calendar = Calendar.getInstance()
                    // The minus sign applies before the division, so index 20 gives -20 / 10 = -2,
                    // which is two days back.
                    calendar.add(Calendar.DAY_OF_MONTH, -index / 10)
                    header.text = if (isToday(calendar)) {
                        "Today"
                    } else if (isYesterday(calendar)) {
                        "Yesterday"
                    } else {
                        CommonUtils.getDateTime("EE, MMM dd", calendar.time.time)
                    }
                    header.timeInMillis = calendar.time.time
                    header.count = 10
                    list.add(header)
                    headers.add(header)
                }
                val video = TodayVideo()
                video.duration = 30L + index
                video.timeStamp = 1600266672L - (index + 1) * 100
                if (index < 5) {
                    video.unread = true
                }
                list.add(video)
            }
            notificationsList.postValue(DataState.Success(list))
        }
    }

    /**
     * Gives null when no map has arrived yet or the key is absent. It shares its name with the
     * appConfig property, and the two are told apart by the call syntax.
     */
    private fun appConfig(key: String): Any? {
        val value = appConfig.value
        return if (value != null && value.containsKey(key)) {
            appConfig.value?.get(key)
        } else {
            null
        }
    }

    fun showSDStatus(): Boolean {
        // Only a Boolean true counts; a string "true" or any other type gives false.
        return (appConfig("showSDCard") as? Boolean) == true
    }

    private fun createPartFromUri(partName: String, files: List<Uri>): List<MultipartBody.Part?> {
        val parts = ArrayList<MultipartBody.Part?>()
        for (index in files.indices) {
            val file = ImageUtils.getFile(context, files[index])
            val requestBody = file?.asRequestBody("image/*".toMediaType())
            val part = if (requestBody != null) {
                MultipartBody.Part.createFormData(partName, file.name, requestBody)
            } else {
                null
            }
            parts.add(part)
        }
        return parts
    }

    /**
     * Sends feedback as a multipart POST. The hash argument is null because multipart parts are
     * not hashed; a retry re-runs the whole upload with the new token, or the old one when the new
     * token is empty.
     */
    fun submitFeedbackMultiPart(
        message: String,
        imgURLs: List<Uri>?,
        authToken: String,
        accountId: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            feedbackSubmitLivedata.postValue(DataState.Loading)
            // The selected tags are joined with commas, so ["A", "C"] becomes "A,C", and no tags
            // give an empty string.
            val tags = selectedTags.joinToString(",")
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            val timestamp = calendar.timeInMillis
            val signatureReq = NetworkUtils.generateSignatureWithDefaults(
                timestamp,
                "/api/v1.0/user/feedbacks",
                "POST",
                null,
                authToken
            )
            val tagsBody = tags.toRequestBody("text/plain".toMediaType())
            val messageBody = message.toRequestBody("text/plain".toMediaType())
            val accountIdBody = accountId.toRequestBody("text/plain".toMediaType())
            val fileParts = imgURLs?.let { createPartFromUri("files", it) }
            val auth = "Bearer $authToken"

            // Null parts from files that could not be read are dropped here, and a null imgURLs
            // sends an empty parts list.
            apiHelper?.submitFeedback(signatureReq, timestamp, auth, tagsBody, messageBody, accountIdBody, fileParts?.filterNotNull() ?: listOf())
                ?.onEach {
                    retryMap.remove("feedbackSubmitLivedata")
                    feedbackSubmitLivedata.postValue(DataState.Success(it))
                }?.catch {
                    it.parseException(feedbackSubmitLivedata, "feedbackSubmitLivedata")?.let { token ->
                        submitFeedbackMultiPart(message, imgURLs, token.ifEmpty { authToken }, accountId)
                    }
                }?.collect()
        }
    }

    fun elevationValue(scrollY: Int): Float {
        // Any downward scroll, even a single pixel, gives the full 10f elevation.
        return if (scrollY > 0) 10f else 0f
    }

    /**
     * Turns each order into a PaymentHistoryModel. The date is parsed in the 12-hour server
     * format, and timeStamp is that time passed through setDayStart. The plan label comes from the
     * first plan's validityType, and missing amounts or order numbers become "0".
     */
    fun ordersModelToPaymentHistoryModel(ordersList: List<Order>?): List<PaymentHistoryModel> {
        val list = arrayListOf<PaymentHistoryModel>()

        ordersList?.forEach {
            val paymentHistoryModel = PaymentHistoryModel()
            val createdOn = it.createdOn.blankIfNull()
            val paymentDateTime =
                CommonUtils.getTimeInMillsByPattern(createdOn, "dd/MM/yyyy hh:mm:ss a", context)
            val date = CommonUtils.getPaymentDateTime(paymentDateTime, context)
            val timeStamp = paymentDateTime.setDayStart()

            paymentHistoryModel.timeStamp = timeStamp
            paymentHistoryModel.date = date
            paymentHistoryModel.historyType =
                if (it.subscrPlans?.safeGetOrNull(0)?.validityType?.contains("MONTHLY") == true) {
                    "Xsafe Monthly Plan"
                } else {
                    "Xsafe Annual Plan"
                }

            paymentHistoryModel.paymentCost = it.subscriptionCost ?: "0"
            paymentHistoryModel.invoiceDownloadable = it.invoiceDownloadable
            paymentHistoryModel.amount = it.amount ?: "0"
            paymentHistoryModel.transactionId = it.orderNumber ?: "0"
            // Any status other than "COMPLETED" or "FAILED", null included, maps to 2.
            paymentHistoryModel.paymentStatusType = when (it.paymentStatus) {
                "COMPLETED" -> 0
                "FAILED" -> 1
                else -> 2
            }
            paymentHistoryModel.orderType = it.orderType

            val itemModelsList = arrayListOf<ItemsModel>()
            // Product orders list their items with quantities. Any other order lists its
            // subscription plans, and a plan without a model falls back to the product name of the
            // item at the same index, or null when there is no such item.
            if (it.orderType == "BUY_PRODUCT") {
                it.items?.forEach { itemData ->
                    val itemsModel = ItemsModel()
                    itemsModel.deviceType = itemData.product?.name
                    itemsModel.orderType = it.orderType
                    itemsModel.orderStatus = it.orderStatus
                    itemsModel.paymentStatus = it.paymentStatus
                    itemsModel.quantity = itemData.quantity
                    itemModelsList.add(itemsModel)
                }
            } else {
                it.subscrPlans?.forEachIndexed { index, subscriptionPlan ->
                    val itemsModel = ItemsModel()
                    itemsModel.name = subscriptionPlan.customName
                    itemsModel.expiresAt = subscriptionPlan.expiresAt
                    itemsModel.deviceType = subscriptionPlan.model ?: it.items?.safeGetOrNull(index)?.product?.name
                    itemsModel.orderType = it.orderType
                    itemsModel.orderStatus = it.orderStatus
                    itemsModel.paymentStatus = it.paymentStatus
                    itemsModel.serialNo = subscriptionPlan.deviceSerialId
                    itemModelsList.add(itemsModel)
                }
            }

            paymentHistoryModel.itemModels = itemModelsList
            paymentHistoryModel.order = it
            list.add(paymentHistoryModel)
        }

        return list
    }

    /**
     * Counts the banner actions. A prepaid INACTIVE device counts as Subscribe. A prepaid ACTIVE
     * device counts as Renew when countDays is 7 or less, which includes past expiries, while a
     * date that fails to parse gives 10 and is not counted. A postpaid device not ACTIVE counts as
     * Pay bill. Zero counts are dropped: one device of each kind gives [("Subscribe", 1),
     * ("Renew", 1), ("Pay bill", 1)].
     */
    val dataForBanner: ArrayList<Pair<String, Int>>
        get() {
            val list = (myDevicesDataModel.value as? DataState.Success)?.data
            val result = ArrayList<Pair<String, Int>>()
            var countPay = 0
            var countSubscribe = 0
            var countRenew = 0
            list?.forEach {
                if (!it.isPostPaid) {
                    if (it.subscription?.status == "INACTIVE") {
                        countSubscribe++
                    }
                    if (it.subscription?.status == "ACTIVE" && countDays(it.subscription?.expiresAt) <= 7) {
                        countRenew++
                    }
                } else {
                    if( it.subscription?.status != "ACTIVE")
                        countPay++
                }
            }
            if (countSubscribe != 0)
                result.add(Pair("Subscribe", countSubscribe))
            if (countRenew != 0)
                result.add(Pair("Renew", countRenew))
            if (countPay != 0)
                result.add(Pair("Pay bill", countPay))
            return result
        }

    /**
     * Builds the renewal body that renewForDevices hashes, signs and keeps in renewReqModel.
     */
    private fun getRenewReqModel(
        accId: String,
        devicesList: List<String>,
        planType: String,
    ) = RenewReqModel()
        .apply {
            this.accountId = accId
            this.devices = devicesList
            this.plan = planType
        }

}
