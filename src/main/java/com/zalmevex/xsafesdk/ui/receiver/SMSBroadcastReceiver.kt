/*
 * Reads one-time codes from SMS Retriever broadcasts: on SMS_RETRIEVED_ACTION the extras are
 * handed to a coroutine on the IO dispatcher, which extracts the status and, on success, posts the
 * first six-digit run in the message to otpLivedata for observers.
 */
package com.zalmevex.xsafesdk.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Starts null and is set only from a background thread through postValue; each receiver
     * instance has its own.
     */
    val otpLivedata = MutableLiveData<String?>(null)

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            extras?.let {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    handleOnReceive(it)
                }
            }




        }
    }

    private fun getStatus(bundle: Bundle): Status? {
        var status: Status? = null
        try {
            // Android 13 (API 33) and up use the typed getParcelable, while older versions cast
            // the untyped result; if either throws, the raw bundle value is used when it is a
            // Status.
            status = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
            } else {
                bundle.getParcelable<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val obj = bundle[SmsRetriever.EXTRA_STATUS]
            if (obj is Status) {
                status = obj
            }
        }
        return status
    }

    private fun handleOnReceive(it: Bundle) {
        val status = getStatus(it)

        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // Get SMS message contents
                var message = it.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "")
                // find takes the first six consecutive digits, so "Code 1234567" yields "123456";
                // a message with no such run posts nothing.
                val pattern = Pattern.compile("\\d{6}")
                val matcher = pattern.matcher(message)
                if (matcher.find()) {
                    val otp = matcher.group(0)
                    otpLivedata.postValue(otp)
                }
            }
        }
    }
}
