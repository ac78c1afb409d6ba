/*
 * Composes either the search section or the search header from an AppViewModel and two
 * MutableStates captured together. Kind 0 calls searchSection with a ColumnScope, and any other
 * kind calls searchHeader with a LazyItemScope. The first invoke argument must be the scope type
 * that matches the kind.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ViewModelPairLambda implements Function3 {
    public final int kind;
    public final AppViewModel viewModel;
    public final MutableState first;
    public final MutableState second;

    /**
     * The two states keep their order, first then second, in both calls.
     */
    public ViewModelPairLambda(AppViewModel viewModel, MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.searchSection(viewModel, first, second, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainActivityKt.searchHeader(viewModel, first, second, (LazyItemScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
