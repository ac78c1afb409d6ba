/*
 * Turns a per-Hit content-type function into a lookup by list index.
 */
package hr.alronix.model

class TrackingHitTypeItems(
    private val contentType: (Hit) -> Any?,
    private val items: List<Hit>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
