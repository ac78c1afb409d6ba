/*
 * Manages push notifications for the signed-in session: it creates the notification channel,
 * checks the runtime permission, fetches the Firebase messaging token and registers it with the
 * backend, and undoes this again. sync reads the shared session fields before and after the
 * suspending token fetch. It registers only if the same user key, consent, enabled flag and
 * permission still hold. pause turns pushEnabled off while holding the session's monitor and
 * cancels shown notifications; disable also unregisters the stored device token and turns off
 * Firebase auto-init.
 */
package hr.alronix.model

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import java.security.MessageDigest

object PushSupport {

    const val CHANNEL = "eoglasna_updates"

    /** True when the lowercase hex SHA-256 of [userKey] equals [proof]. */
    fun boundToSession(userKey: String?, proof: String?): Boolean {
        // Null or blank inputs are rejected before hashing, so they never count as bound.
        if (userKey.isNullOrBlank() || proof.isNullOrBlank()) return false
        val digest = MessageDigest.getInstance("SHA-256").digest(userKey.toByteArray())
        // Each byte becomes two lowercase hex digits, giving 64 characters; the comparison is
        // case-sensitive, so an uppercase proof fails.
        return digest.joinToString("") { "%02x".format(it) } == proof
    }

    fun createChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL,
                "Praćenja i rokovi",
                NotificationManager.IMPORTANCE_DEFAULT,
            ),
        )
    }

    fun clear(context: Context) {
        context.getSystemService(NotificationManager::class.java).cancelAll()
    }

    fun permitted(context: Context): Boolean {
        // Android versions before 13 have no runtime notification permission, so they are treated
        // as permitted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun pause(app: EOglasnaApplication) {
        synchronized(app.session) {
            app.session.pushEnabled = false
            clear(app)
        }
    }

    suspend fun sync(app: EOglasnaApplication): Boolean {
        val userKey = app.session.token ?: return false
        if (!app.session.pushConsent || !app.session.pushEnabled || !permitted(app)) return false
        return try {
            val messaging = FirebaseMessaging.getInstance()
            messaging.isAutoInitEnabled = true
            val token = messaging.getToken().await()
            // The session may have changed while the token was being fetched.
            if (
                app.session.token != userKey ||
                !app.session.pushConsent ||
                !app.session.pushEnabled ||
                !permitted(app)
            ) {
                return false
            }
            // The token is stored before the register request, so it stays set even when
            // registration fails or throws, and disable can still unregister it.
            app.session.deviceToken = token
            val response = app.api.registerDevice(
                DeviceTokenBody(token, installationId = app.session.installationId),
            )
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    suspend fun disable(app: EOglasnaApplication) {
        pause(app)
        app.session.deviceToken?.let { token ->
            runCatching {
                app.api.unregisterDevice(
                    DeviceTokenBody(token, installationId = app.session.installationId),
                )
            }
        }
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
    }
}
