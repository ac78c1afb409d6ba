/*
 * Searches with every filter null, newest sort and page 1, giving null on failure.
 */
package hr.alronix.model

internal suspend fun AppViewModel.searchCall(): SearchResponse? = runCatching {
    api.search(null, null, null, null, null, null, "newest", 1).body()
}.getOrNull()
