package hr.alronix.model

import androidx.compose.runtime.MutableState

/** Edit button of a rule row; opens the editor with the rule. */
internal class TrackingScreenEditAction(
    private val trigger: Trigger,
    private val editing: MutableState<Trigger?>,
) : () -> Unit {
    override fun invoke() {
        // A non-null value opens the editor holding this rule.
        editing.value = trigger
    }
}
