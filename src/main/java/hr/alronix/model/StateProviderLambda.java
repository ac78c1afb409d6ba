package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Wraps one state holder, and kind chooses one of sixteen handlers; any kind of 15 or more reaches
 * the default branch.
 */
public final class StateProviderLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateProviderLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.advancedFilterChips(state);
            case 1:
                return MainActivityKt.advancedFiltersHeader(state);
            case 2:
                return MainActivityKt.onAdvancedFilterLabelClick(state);
            case 3:
                return MainActivityKt.onAdvancedFilterToggle(state);
            case 4:
                return MainActivityKt.advancedFilterSwitch(state);
            case 5:
                return MainActivityKt.onTriggerDialogClick(state);
            case 6:
                return MainActivityKt.onAdvancedFilterItemClick(state);
            case 7:
                return MainActivityKt.onAdvancedFilterChipClick(state);
            case 8:
                return MainActivityKt.onSearchFilterChipClick(state);
            case 9:
                return MainActivityKt.onPasswordFieldClick(state);
            case 10:
                return MainActivityKt.advancedFiltersSection(state);
            case 11:
                return MainActivityKt.trackingScreenAction(state);
            case 12:
                return MainActivityKt.trackingItem(state);
            case 13:
                return MainActivityKt.onSearchScreenClick(state);
            case 14:
                return MainActivityKt.accountTextChange(state);
            // Negative kinds also land here, since only 0 to 14 are listed.
            default:
                return MainActivityKt.trackingScreenCallback(state);
        }
    }
}
