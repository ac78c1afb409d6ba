/*
 * Turns a per-Trigger content-type function into a lookup by list index.
 */
package hr.alronix.model

class TrackingTriggerTypeItems(
    private val contentType: (Trigger) -> Any?,
    private val items: List<Trigger>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
