/*
 * Keeps one captured value and a kind, and on invoke calls emptyState, loadMoreLabel or
 * versionItem with that value plus the scope, Composer and Integer it receives. The expected scope
 * type changes with kind: ColumnScope for 0, RowScope for 1 and LazyItemScope otherwise.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class MainContentLambda implements Function3 {
    public final int kind;
    /**
     * Must be a String for kind 0, an AppUiState for kind 1 and a Context for any other kind.
     */
    public final Object captured;

    public MainContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.emptyState((String) this.captured, (ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 1:
                return MainActivityKt.loadMoreLabel((AppUiState) this.captured, (RowScope) p0, (Composer) p1, (Integer) p2);
            default:
                return MainActivityKt.versionItem((Context) this.captured, (LazyItemScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
