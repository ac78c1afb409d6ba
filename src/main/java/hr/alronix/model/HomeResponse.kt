/*
 * Stats stay an untyped string map; latest holds NoticeCard entries.
 */
package hr.alronix.model

data class HomeResponse(
    val ok: Boolean,
    val stats: Map<String, Any?> = emptyMap(),
    val latest: List<NoticeCard> = emptyList()
)
