/*
 * Renders one Trigger row of a lazy list and wires its three callbacks. Edit and delete get the
 * editing and deleting state holders shared with the caller. Toggle gets the view model.
 */
package hr.alronix.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class TrackingTriggerItemContent(
    private val items: List<Trigger>,
    private val vm: AppViewModel,
    private val editing: MutableState<Trigger?>,
    private val deleting: MutableState<Trigger?>,
) : @Composable
    (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val t = items[index]
        // Keyed only on t, so the editing holder captured when the action is first built stays in
        // use.
        val onEdit = remember(t) { TrackingScreenEditAction(t, editing) }
        val onToggle = remember(vm, t) { TrackingScreenToggleAction(vm, t) }
        val onDelete = remember(t) { TrackingScreenDeleteAction(t, deleting) }
        TriggerRow(t, onEdit, onToggle, onDelete)
    }
}
