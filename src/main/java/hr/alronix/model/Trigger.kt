package hr.alronix.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Server shape of a saved trigger; enabled is an integer flag, not a Boolean.
 */
data class Trigger(
    val id: Long,
    val name: String,
    @field:JsonFieldName("query_text") val queryText: String?,
    val oib: String?,
    @field:JsonFieldName("case_number") val caseNumber: String?,
    @field:JsonFieldName("source_type") val sourceType: String?,
    val enabled: Int,
    @field:JsonFieldName("hits_total") val hitsTotal: Int = 0,
    @field:JsonFieldName("created_at") val createdAt: String?
)
