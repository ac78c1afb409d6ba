package hr.alronix.model

import androidx.compose.runtime.MutableState

/** Delete button of a rule row; opens the confirmation for the rule. */
internal class TrackingScreenDeleteAction(
    private val trigger: Trigger,
    private val deleting: MutableState<Trigger?>,
) : () -> Unit {
    override fun invoke() {
        // Only records the rule; a non-null value opens the confirmation.
        deleting.value = trigger
    }
}
