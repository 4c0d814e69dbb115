/*
 * Runs as a Hilt-injected background job that syncs a batch of cameras with a remote account. It
 * reads a JSON list from the work input, then for each entry either registers the device or
 * deletes it through signed POST calls. Credentials come from the encrypted user record in the
 * data store. On a recoverable token error, the refreshed token is written back there and the same
 * call is repeated with it. The local camera table follows each successful call. Any other failure
 * sets a shared flag that turns the final result into a retry.
 */
package com.zalmevex.xsafesdk.workManager

import com.zalmevex.database.dataStore.readEncryptedUser
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataStore.AppDataStore
import com.zalmevex.database.dataStore.UserPreferencesKeys
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.NetworkUtils
import com.zalmevex.network.apiHelper.BaseUrlApiHelper
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.exception.TokenExpiryException
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.model.OnBoardingWorkerModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.data.DataComponents
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

@HiltWorker
class OnBoardingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    val apiHelper: BaseUrlApiHelper,
    val appRepository: DataComponents
) : CoroutineWorker(context, parameters) {

    /**
     * Shared by every call in one run. It is set from inside the flows' catch blocks and read only
     * after all items are processed in doWork.
     */
    private var hasFailure = false


    /**
     * Signs and sends one add request, and for each emitted response saves a local camera record.
     * For accountId "A1", the signed path is "/api/v2.0/accounts/A1/devices".
     */
    private suspend fun addDevice(token: String, accountId: String, requestModel: AddDeviceRequestModel) {
        val path = "/api/v2.0/accounts/{accountId}/devices".replace("{accountId}", accountId)
        val contentMD5 = CommonUtils.getMd5Hash(requestModel)
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val currentTime = calendar.timeInMillis
        // The signature covers path, method, body hash, token and timestamp. The same currentTime
        // and contentMD5 are then sent with the request, so each is computed once and reused.
        val signKey: String = NetworkUtils.generateSignature(
            path,
            "POST",
            contentMD5,
            token,
            currentTime
        )
        val bearerToken = "Bearer $token"

        apiHelper.addDevice(
            signKey,
            currentTime,
            bearerToken,
            accountId,
            contentMD5,
            requestModel
        ).onEach {
            val serialId = requestModel.serialId ?: ""
            // Takes the stored record's current value if one exists for this serial; otherwise it
            // starts from a new CameraInfo.
            val cameraInfo = appRepository.dataDbHelper.observeCameraInfo(serialId)?.first() ?: CameraInfo()
            cameraInfo.location = requestModel.serialId ?: ""
            cameraInfo.serialNo = EncryptionUtils.encrypt(requestModel.verificationCode ?: "", false)
            appRepository.dataDbHelper.insertCameraInfo(cameraInfo)
        }.catch {
            it.printStackTrace()
            // A recoverable token error is not counted here, because the repeated call below
            // records its own outcome.
            if (!isRecoverableTokenError(it)) hasFailure = true
            if (it is RetrofitException) {
                val retrofitException: RetrofitException = it
                // Only a TOKEN failure whose TokenExpiryException is recoverable is retried. Every
                // other error is printed and recorded so the work is retried later.
                if (retrofitException.kind == RetrofitException.Kind.TOKEN) {
                   val errorModel = retrofitException.cause as? TokenExpiryException

                    if (errorModel?.isRecoverable == true) {
                        // trigger update token flow
                        val updatedToken = errorModel.token ?: ""
                        saveToken(updatedToken)
                        // Repeats the request with the fresh token. This runs inside catch, so the
                        // outer collect returns only after the repeated call has finished.
                        addDevice(updatedToken, accountId, requestModel)
                    }
                }
            }
        }.collect()
    }

    /**
     * Mirrors addDevice for removal. serialNo fills the path's deviceId and is also the key used
     * to delete the local camera record once a response is emitted.
     */
    private suspend fun deleteDevice(
        token: String,
        accountId: String,
        serialNo: String
    ) {
        val path: String = "/api/v2.0/accounts/{accountId}/devices/{deviceId}/delete"
            .replace("{accountId}", accountId)
            .replace("{deviceId}", serialNo)
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val currentTime = calendar.timeInMillis

        // the content hash is left at its default value
        val signKey: String = NetworkUtils.generateSignatureWithDefaults(currentTime, path,
            "POST", token = token
        )
        val bearerToken = "Bearer $token"
        apiHelper.deleteDevice(
            signKey,
            bearerToken,
            accountId,
            serialNo,
            currentTime
        ).onEach {
            appRepository.dataDbHelper.deleteCameraInfo(serialNo)
        }.catch {
            it.printStackTrace()
            if (!isRecoverableTokenError(it)) hasFailure = true
            if (it is RetrofitException) {
                val retrofitException: RetrofitException = it
                if (retrofitException.kind == RetrofitException.Kind.TOKEN) {
                    val errorModel = retrofitException.cause as? TokenExpiryException

                    if (errorModel?.isRecoverable == true) {
                        // trigger update token flow
                        val updatedToken = errorModel.token ?: ""
                        saveToken(updatedToken)
                        // Same token-refresh repeat as in addDevice, reusing the original account
                        // id and serial.
                        deleteDevice(updatedToken, accountId, serialNo)
                    }
                }
            }
        }.collect()
    }

    /**
     * Example: a RetrofitException of kind TOKEN whose cause is a TokenExpiryException with
     * isRecoverable true gives true. A TOKEN error with any other cause, or any error that is not
     * a RetrofitException, gives false.
     */
    private fun isRecoverableTokenError(error: Throwable): Boolean =
        error is RetrofitException && error.kind == RetrofitException.Kind.TOKEN &&
            (error.cause as? TokenExpiryException)?.isRecoverable == true

    /**
     * Rewrites only the auth token inside the stored encrypted login JSON and keeps the other
     * fields. Later reads through readEncryptedUser therefore see the refreshed token.
     */
    private suspend fun saveToken(expToken: String) {
        val dec = EncryptionUtils.decrypt(appRepository.dataStore.readEncryptedUser(), true)
        val loginData = Gson().fromJson(dec, LoginData::class.java)
        loginData?.surveillance?.authToken = expToken
        appRepository.dataStore.savePreference(
            UserPreferencesKeys.encUserInfoKey,
            EncryptionUtils.encrypt(Gson().toJson(loginData), true)
        )
    }

    /**
     * Items are handled one at a time in list order, each call suspending until its flow
     * completes. A failed item does not stop the loop.
     */
    override suspend fun doWork(): Result {
        val data = inputData
        val slVal = data.getString("CAMERA_DATA")
        val type = object : TypeToken<List<OnBoardingWorkerModel>>() {}.type
        val camerasInfoList: List<OnBoardingWorkerModel> = Gson().fromJson(slVal, type)
        val dec = EncryptionUtils.decrypt(
            appRepository.dataStore.readEncryptedUser(), true
        )
        val loginData: LoginData? = Gson().fromJson(dec, LoginData::class.java)
        // A missing login record leaves token and account id as empty strings, which are still
        // passed to every call.
        val authToken = loginData?.surveillance?.authToken ?: ""
        val accountId = loginData?.surveillance?.accountId ?: ""
        camerasInfoList.forEach { item ->
            if(item.type == 2){
                deleteDevice(authToken, accountId, item.serialNumber)
            }else {
                val addDeviceModel = AddDeviceRequestModel()
                addDeviceModel.serialId = item.serialNumber
                addDeviceModel.modelName = item.modelName
                addDeviceModel.customName = item.customName
                addDeviceModel.vendor = item.vendor
                addDeviceModel.verificationCode = item.verificationCode
                addDevice(authToken, accountId, addDeviceModel)
            }
        }
        // Retry is requested when any individual call failed.
        if (hasFailure) return Result.retry()
        return Result.success()
    }
}
