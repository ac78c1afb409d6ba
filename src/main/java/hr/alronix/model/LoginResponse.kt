/*
 * Maps a login reply where only expires_at may be null.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val ok: Boolean,
    val token: String,
    @SerializedName("expires_at") val expiresAt: String?,
    val user: User
)
