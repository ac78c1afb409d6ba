package hr.alronix.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for creating or editing a trigger; unset fields are sent as empty strings and id as
 * 0.
 */
data class TriggerBody(
    val id: Long = 0,
    val name: String = "",
    @field:JsonFieldName("query_text") val queryText: String = "",
    val oib: String = "",
    @field:JsonFieldName("case_number") val caseNumber: String = "",
    @field:JsonFieldName("source_type") val sourceType: String = ""
)
