/*
 * Renders one of two button labels from a shared SearchFilters inside a RowScope: kind 0 calls
 * filtersButtonLabel and any other kind calls typeButtonLabel.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class FiltersLambda implements Function3 {
    public final int kind;
    public final SearchFilters filters;

    public FiltersLambda(SearchFilters filters, int kind) {
        this.kind = kind;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // All three arguments are cast and unboxed before the switch, so a null or non-Integer
        // third argument fails before any branch is chosen.
        RowScope scope = (RowScope) p0;
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                return MainActivityKt.filtersButtonLabel(filters, scope, composer, changed);
            default:
                return MainActivityKt.typeButtonLabel(filters, scope, composer, changed);
        }
    }
}
