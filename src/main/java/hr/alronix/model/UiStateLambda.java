package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Constructor parameters put index before kind; kind 0 draws the notification card content and any
 * other kind draws the search pane, both with the same state and view model.
 */
public final class UiStateLambda implements Function2 {
    public final int kind;
    public final AppUiState uiState;
    public final AppViewModel viewModel;
    public final int index;

    public UiStateLambda(AppUiState appUiState, AppViewModel appViewModel, int i, int i2) {
        this.kind = i2;
        this.uiState = appUiState;
        this.viewModel = appViewModel;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        AppUiState appUiState = this.uiState;
        AppViewModel appViewModel = this.viewModel;
        int i = this.index;
        Composer composer = (Composer) p0;
        int intValue = ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                return MainActivityKt.notificationCardContent(appUiState, appViewModel, i, composer, intValue);
            default:
                return MainActivityKt.searchPane(appUiState, appViewModel, i, composer, intValue);
        }
    }
}
