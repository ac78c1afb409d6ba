/*
 * A trigger as read from JSON, with snake_case keys mapped to camelCase fields; enabled is an Int
 * and hitsTotal defaults to 0.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class Trigger(
    val id: Long,
    val name: String,
    @field:SerializedName("query_text") val queryText: String?,
    val oib: String?,
    @field:SerializedName("case_number") val caseNumber: String?,
    @field:SerializedName("source_type") val sourceType: String?,
    val enabled: Int,
    @field:SerializedName("hits_total") val hitsTotal: Int = 0,
    @field:SerializedName("created_at") val createdAt: String?
)
