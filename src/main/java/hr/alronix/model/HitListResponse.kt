/*
 * Wraps a list of Hit records with an ok flag.
 */
package hr.alronix.model

data class HitListResponse(
    val ok: Boolean,
    val items: List<Hit> = emptyList()
)
