/*
 * Renders from a captured AppUiState, AppViewModel and int through one of two composables: kind 0
 * calls notificationCardContent and any other kind calls searchPane. The Composer and Integer are
 * cast and unboxed before the switch, so both must be valid whichever kind runs.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class UiStateLambda implements Function2 {
    public final int kind;
    public final AppUiState uiState;
    public final AppViewModel viewModel;
    public final int index;

    public UiStateLambda(AppUiState uiState, AppViewModel viewModel, int index, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                return MainActivityKt.notificationCardContent(uiState, viewModel, index, composer, changed);
            default:
                return MainActivityKt.searchPane(uiState, viewModel, index, composer, changed);
        }
    }
}
