/*
 * Notification switches mapped to snake_case JSON keys; when built in Kotlin without arguments,
 * push, hits, deadlines and email start on while digest starts off.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @SerializedName("push_enabled") val pushEnabled: Boolean = true,
    @SerializedName("notify_hits") val notifyHits: Boolean = true,
    @SerializedName("notify_deadlines") val notifyDeadlines: Boolean = true,
    @SerializedName("notify_digest") val notifyDigest: Boolean = false,
    @SerializedName("email_enabled") val emailEnabled: Boolean = true,
)
