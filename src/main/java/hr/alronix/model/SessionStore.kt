/*
 * Keeps the login session and push-notification settings in two preference stores. The encrypted
 * store holds only the session token. The plain private store holds values tied to this
 * installation: the device token, a generated installation id and two push flags.
 */
package hr.alronix.model

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.util.UUID

class SessionStore(context: Context) {
    private val installation = context.getSharedPreferences("eoglasna_installation", Context.MODE_PRIVATE)
    /**
     * Key names are encrypted with AES256-SIV, which is deterministic, so the same name always
     * finds its entry; values use AES256-GCM.
     */
    private val preferences: SharedPreferences = run {
        val masterKey = MasterKey.Builder(context.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context.applicationContext,
            "eoglasna_secure_session",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    var token: String?
        get() = preferences.getString("token", null)
        set(value) = synchronized(this) {
            // A null value removes the entry rather than storing null, and apply() writes in the
            // background.
            if (value == null) preferences.edit().remove("token").apply() else preferences.edit().putString("token", value).apply()
        }

    var deviceToken: String?
        get() = installation.getString("deviceToken", null)
        set(value) {
            installation.edit().putString("deviceToken", value).apply()
        }

    val installationId: String
        get() = synchronized(installation) {
            // The id is created once, saved with a synchronous commit() and reused afterwards; the
            // lock stops two concurrent first reads from making different ids.
            installation.getString("id", null) ?: UUID.randomUUID().toString().also {
                installation.edit().putString("id", it).commit()
            }
        }

    var pushEnabled: Boolean
        get() = installation.getBoolean("pushEnabled", false)
        set(value) {
            installation.edit().putBoolean("pushEnabled", value).commit()
        }

    var pushConsent: Boolean
        get() = installation.getBoolean("pushConsent", false)
        set(value) {
            installation.edit().putBoolean("pushConsent", value).commit()
        }

    /**
     * Only the encrypted token store is wiped and both push flags are reset; the installation id
     * and device token stay.
     */
    fun clear() = synchronized(this) {
        preferences.edit().clear().commit()
        pushEnabled = false
        pushConsent = false
    }
}
