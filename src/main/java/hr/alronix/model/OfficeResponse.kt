/*
 * Reply whose office is untyped JSON and may be null.
 */
package hr.alronix.model

import com.google.gson.JsonElement

data class OfficeResponse(val ok: Boolean, val office: JsonElement?)
