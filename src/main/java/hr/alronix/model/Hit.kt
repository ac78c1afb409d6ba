/*
 * Holds one hit record for Gson, where SerializedName maps snake_case JSON keys onto these
 * properties.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class Hit(
    val id: Long,
    val uuid: String,
    @SerializedName("trigger_id") val triggerId: Long,
    @SerializedName("trigger_name") val triggerName: String,
    val title: String?,
    @SerializedName("issuer_display") val issuer: String?,
    @SerializedName("source_type") val sourceType: String?,
    @SerializedName("hit_reason") val hitReason: String?,
    @SerializedName("date_published") val datePublished: String?,
    @SerializedName("created_at") val createdAt: String?
)
