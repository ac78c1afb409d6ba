/*
 * One page of search results, with Gson mapping the snake_case pagination fields.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    val ok: Boolean,
    val items: List<NoticeCard> = emptyList(),
    val page: Int,
    @field:SerializedName("per_page") val perPage: Int,
    @field:SerializedName("has_more") val hasMore: Boolean,
)
