/*
 * Receives Firebase Cloud Messaging callbacks and passes them to FirebaseHelper. Incoming data
 * payloads go to loadMessage, and each refreshed token is sent on to the server.
 */
package com.zalmevex.xsafe

import android.annotation.SuppressLint
import com.zalmevex.xsafesdk.service.FirebaseHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppFirebaseService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseHelper.loadMessage(this, remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        FirebaseHelper.sendRegistrationToServer(applicationContext, token)
    }

}
