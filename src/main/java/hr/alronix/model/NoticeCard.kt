/*
 * Describes one notice read from JSON through Gson, where SerializedName maps snake_case keys such
 * as source_type onto the camelCase properties.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields may be absent from a notice; isFavorite defaults to false and sourceAvailable to
 * null when Kotlin code omits them.
 */
data class NoticeCard(
    val uuid: String,
    val title: String,
    val issuer: String,
    @SerializedName("source_type") val sourceType: String,
    @SerializedName("source_label") val sourceLabel: String,
    @SerializedName("date_published") val datePublished: String?,
    @SerializedName("expiration_date") val expirationDate: String?,
    @SerializedName("case_number") val caseNumber: String?,
    val oib: String?,
    @SerializedName("participant_type") val participantType: String?,
    @SerializedName("public_url") val publicUrl: String?,
    @SerializedName("is_favorite") val isFavorite: Boolean = false,
    @SerializedName("source_available") val sourceAvailable: Boolean? = null,
)
