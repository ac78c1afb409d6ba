/*
 * Request body sending the current and new password under snake_case JSON keys.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class PasswordBody(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
)
