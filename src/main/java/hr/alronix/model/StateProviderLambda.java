/*
 * Wraps one MutableState as a no-argument callback that runs one of sixteen MainActivityKt
 * functions on it, chosen by kind. Kinds 0 to 14 each name a distinct target, and any other value,
 * including negatives and numbers above 15, runs trackingScreenCallback. The same state object
 * goes to whichever function runs, so kind alone decides what the callback does with it.
 */
package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateProviderLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateProviderLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind values are positional and set once at construction, so renumbering these cases
        // changes what every existing instance does.
        switch (this.kind) {
            case 0:
                return MainActivityKt.closeTypeMenu(state);
            case 1:
                return MainActivityKt.closeSortMenu(state);
            case 2:
                return MainActivityKt.toggleTypeMenu(state);
            case 3:
                return MainActivityKt.toggleSortMenu(state);
            case 4:
                return MainActivityKt.closeFilters(state);
            case 5:
                return MainActivityKt.closeEditor(state);
            case 6:
                return MainActivityKt.onAdvancedFilterItemClick(state);
            case 7:
                return MainActivityKt.onAdvancedFilterChipClick(state);
            case 8:
                return MainActivityKt.openFilters(state);
            case 9:
                return MainActivityKt.onPasswordFieldClick(state);
            case 10:
                return MainActivityKt.advancedFiltersSection(state);
            case 11:
                return MainActivityKt.newRule(state);
            case 12:
                return MainActivityKt.cancelDelete(state);
            case 13:
                return MainActivityKt.onSearchScreenClick(state);
            case 14:
                return MainActivityKt.openPasswordDialog(state);
            default:
                return MainActivityKt.trackingScreenCallback(state);
        }
    }
}
