/*
 * Pairs an ok flag with a list of triggers that defaults to empty.
 */
package hr.alronix.model

data class TriggerListResponse(
    val ok: Boolean,
    val items: List<Trigger> = emptyList()
)
