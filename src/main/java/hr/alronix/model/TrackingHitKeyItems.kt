/*
 * Turns a per-Hit key function into a lookup by list index.
 */
package hr.alronix.model

class TrackingHitKeyItems(
    private val key: (Hit) -> Any,
    private val items: List<Hit>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
