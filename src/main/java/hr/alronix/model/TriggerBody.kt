/*
 * Holds a trigger's fields under the same JSON keys as Trigger, without enabled, hit count or
 * creation time; each field defaults to 0 or empty.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class TriggerBody(
    val id: Long = 0,
    val name: String = "",
    @field:SerializedName("query_text") val queryText: String = "",
    val oib: String = "",
    @field:SerializedName("case_number") val caseNumber: String = "",
    @field:SerializedName("source_type") val sourceType: String = ""
)
