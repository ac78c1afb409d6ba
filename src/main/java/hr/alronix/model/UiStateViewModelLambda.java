/*
 * Supplies one of four lazy-list item bodies. Each takes the stored AppUiState and AppViewModel
 * together with the item scope, Composer and flags. Kind 0 calls loadMoreItem, 1 calls
 * resultCount, 2 calls notificationItem and any other kind calls officeItem.
 */
package hr.alronix.model;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class UiStateViewModelLambda implements Function3 {
    public final int kind;
    public final AppUiState uiState;
    public final AppViewModel viewModel;

    public UiStateViewModelLambda(AppUiState uiState, AppViewModel viewModel, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LazyItemScope scope = (LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return MainActivityKt.loadMoreItem(uiState, viewModel, scope, composer, changed);
            case 1:
                return MainActivityKt.resultCount(uiState, viewModel, scope, composer, changed);
            case 2:
                return MainActivityKt.notificationItem(uiState, viewModel, scope, composer, changed);
            default:
                return MainActivityKt.officeItem(uiState, viewModel, scope, composer, changed);
        }
    }

    /**
     * This shorter constructor takes the view model before the UI state and always sets kind 1, so
     * instances built with it render resultCount.
     */
    public UiStateViewModelLambda(AppViewModel viewModel, AppUiState uiState) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }
}
