/*
 * Carries one notice's detail reply: its card, nullable court, notary and institution names,
 * untyped detail and raw JSON objects, and a non-null PDF URL.
 */
package hr.alronix.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class NoticeDetail(
    val ok: Boolean,
    val notice: NoticeCard,
    @SerializedName("court_name") val courtName: String?,
    @SerializedName("notary_name") val notaryName: String?,
    @SerializedName("institution_name") val institutionName: String?,
    val detail: JsonObject = JsonObject(),
    val raw: JsonObject = JsonObject(),
    @SerializedName("pdf_url") val pdfUrl: String,
)
