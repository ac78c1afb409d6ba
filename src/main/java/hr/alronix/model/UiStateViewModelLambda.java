package hr.alronix.model;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Four item composables share the same state, view model and scope; kind chooses among them.
 */
public final class UiStateViewModelLambda implements Function3 {
    public final int kind;
    public final AppUiState uiState;
    public final AppViewModel viewModel;

    public UiStateViewModelLambda(AppUiState appUiState, AppViewModel appViewModel, int i) {
        this.kind = i;
        this.uiState = appUiState;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        AppUiState appUiState = this.uiState;
        AppViewModel appViewModel = this.viewModel;
        int i = this.kind;
        LazyItemScope scope = (LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                return MainActivityKt.showSearchScreenItem(appUiState, appViewModel, scope, composer, intValue);
            case 1:
                return MainActivityKt.searchScreenItem(appUiState, appViewModel, scope, composer, intValue);
            case 2:
                return MainActivityKt.accountScreenItem(appUiState, appViewModel, scope, composer, intValue);
            default:
                return MainActivityKt.accountItem(appUiState, appViewModel, scope, composer, intValue);
        }
    }

    /**
     * Takes the view model before the UI state and always sets kind 1, so it builds the search
     * item.
     */
    public UiStateViewModelLambda(AppViewModel appViewModel, AppUiState appUiState) {
        this.kind = 1;
        this.viewModel = appViewModel;
        this.uiState = appUiState;
    }
}
