package hr.alronix.model

/**
 * Blank strings mean unset. Example: a query plus both dates set gives activeCount 2.
 */
data class SearchFilters(
    val query: String = "",
    val oib: String = "",
    val caseNumber: String = "",
    val type: String = "",
    val dateFrom: String = "",
    val dateTo: String = "",
    val sort: String = "newest",
) {
    /** Number of active filters; a date range counts once, and a sort other than "newest" counts too. */
    val activeCount: Int
        get() = listOf(
            query.isNotBlank(),
            oib.isNotBlank(),
            caseNumber.isNotBlank(),
            type.isNotBlank(),
            dateFrom.isNotBlank() || dateTo.isNotBlank(),
            sort != "newest",
        ).count { it }
}
