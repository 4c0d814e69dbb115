/*
 * Tracks whether device location is on and publishes it through locationLivedata. addListener
 * posts a first reading and registers a receiver for provider changes, and that receiver posts
 * again only when the state differs from previousState. unregisterGpsStatusCallback removes the
 * receiver and posts null, marking that nothing is being tracked.
 */
package com.zalmevex.xsafesdk.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver

class LocationHelper(val context: Context) {

    private var locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    val locationLivedata = MutableLiveData<Boolean?>(null)
    private var locationBroadcast : LocationReceiver? = null
    private var previousState: Boolean? = null

    fun addListener(){
        try {
            val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            filter.addAction(Intent.ACTION_PROVIDER_CHANGED)
            // Drops any receiver left from an earlier call first, so repeated calls keep only one
            // registered.
            safeUnregisterReceiver(context, locationBroadcast)
            locationBroadcast = LocationReceiver()

            // Seeding the last known state before registering gives observers an initial reading
            // and a real value to compare against.
            previousState = isLocationEnabled
            locationLivedata.postValue(previousState)
            context.registerReceiver(locationBroadcast, filter)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /**
     * True when either the GPS or the network provider is on; a missing LocationManager yields
     * false.
     */
    val isLocationEnabled: Boolean
        get() = (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                || locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true)

    fun requestGPSPerm() {
        val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(settingsIntent)
    }

    fun unregisterGpsStatusCallback() {
        try {
            safeUnregisterReceiver(context, locationBroadcast)
            locationBroadcast = null
            locationLivedata.postValue(null)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    inner class LocationReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only this action is handled, although the filter also matches the generic
            // provider-changed action.
            if(intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION){
                val isEnabled = isLocationEnabled
                if (isEnabled != previousState) {
                    previousState = isEnabled
                    locationLivedata.postValue(isLocationEnabled)
                }
            }
        }
    }

}
