/*
 * Turns a per-Trigger key function into a lookup by list index.
 */
package hr.alronix.model

class TrackingTriggerKeyItems(
    private val key: (Trigger) -> Any,
    private val items: List<Trigger>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
