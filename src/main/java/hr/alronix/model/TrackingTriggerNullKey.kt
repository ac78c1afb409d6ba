/*
 * Key or content-type function that returns null for every Trigger.
 */
package hr.alronix.model

object TrackingTriggerNullKey : (Trigger) -> Void? {
    override fun invoke(item: Trigger): Void? = null
}
