// Stand-in for Firebase Cloud Messaging's service base class (the push service is out of reach):
// the push service, or a test or run in its place, hands messages and new tokens to it. Named in
// the README.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    /**
     * Nothing delivers pushes here; callers invoke this directly.
     */
    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}
