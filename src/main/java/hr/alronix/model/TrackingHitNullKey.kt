/*
 * Key or content-type function that returns null for every Hit.
 */
package hr.alronix.model

object TrackingHitNullKey : (Hit) -> Void? {
    override fun invoke(item: Hit): Void? = null
}
