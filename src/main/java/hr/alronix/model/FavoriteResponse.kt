/*
 * Gson maps a JSON reply with ok and is_favorite flags.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    val ok: Boolean,
    @SerializedName("is_favorite") val isFavorite: Boolean
)
