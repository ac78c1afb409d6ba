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

    public StateProviderLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                return MainActivityKt.advancedFilterChips(mutableState);
            case 1:
                return MainActivityKt.advancedFiltersHeader(mutableState);
            case 2:
                return MainActivityKt.onAdvancedFilterLabelClick(mutableState);
            case 3:
                return MainActivityKt.onAdvancedFilterToggle(mutableState);
            case 4:
                return MainActivityKt.advancedFilterSwitch(mutableState);
            case 5:
                return MainActivityKt.onTriggerDialogClick(mutableState);
            case 6:
                return MainActivityKt.onAdvancedFilterItemClick(mutableState);
            case 7:
                return MainActivityKt.onAdvancedFilterChipClick(mutableState);
            case 8:
                return MainActivityKt.onSearchFilterChipClick(mutableState);
            case 9:
                return MainActivityKt.onPasswordFieldClick(mutableState);
            case 10:
                return MainActivityKt.advancedFiltersSection(mutableState);
            case 11:
                return MainActivityKt.trackingScreenAction(mutableState);
            case 12:
                return MainActivityKt.trackingItem(mutableState);
            case 13:
                return MainActivityKt.onSearchScreenClick(mutableState);
            case 14:
                return MainActivityKt.accountTextChange(mutableState);
            // Negative kinds also land here, since only 0 to 14 are listed.
            default:
                return MainActivityKt.trackingScreenCallback(mutableState);
        }
    }
}
