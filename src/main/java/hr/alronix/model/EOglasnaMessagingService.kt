package hr.alronix.model

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shows the push messages meant for this session on the app's channel; a tap opens the notice. */
class EOglasnaMessagingService : FirebaseMessagingService() {
    private val app get() = application as EOglasnaApplication

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A message for another session, or one that arrives while push is off, is dropped.
        if (!app.session.pushEnabled || !PushSupport.boundToSession(app.session.token, data["proof"])) return
        if (!PushSupport.permitted(this)) return
        val open = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data["notice_uuid"]?.let { open.putExtra("notice_uuid", it) }
        data["upgrade_url"]?.let { open.putExtra("upgrade_url", it) }
        val id = (data["notice_uuid"] ?: data["upgrade_url"]).hashCode()
        val tap = PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, PushSupport.CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        @Suppress("MissingPermission")
        NotificationManagerCompat.from(this).notify(id, notification)
    }

    // PushSupport.sync fetches the new token, stores it and registers the device when it may.
    override fun onNewToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch { PushSupport.sync(app) }
    }
}
