/*
 * Pairs a success flag with the notification settings a reply carries.
 */
package hr.alronix.model

data class NotificationResponse(val ok: Boolean, val settings: NotificationSettings)
