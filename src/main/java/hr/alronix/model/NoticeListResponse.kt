/*
 * Wraps a list reply of notice cards, with items defaulting to empty.
 */
package hr.alronix.model

data class NoticeListResponse(
    val ok: Boolean,
    val items: List<NoticeCard> = emptyList(),
)
