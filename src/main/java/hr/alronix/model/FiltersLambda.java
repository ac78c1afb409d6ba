package hr.alronix.model;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * The scope argument is cast before the switch, so a wrong scope type fails for every kind.
 */
public final class FiltersLambda implements Function3 {
    public final int kind;
    public final SearchFilters filters;

    public FiltersLambda(SearchFilters searchFilters, int i) {
        this.kind = i;
        this.filters = searchFilters;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        RowScope scope = (RowScope) p0;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        SearchFilters searchFilters = this.filters;
        switch (this.kind) {
            case 0:
                return MainActivityKt.advancedFilterSlider(searchFilters, scope, composer, intValue);
            default:
                return MainActivityKt.advancedFilterRange(searchFilters, scope, composer, intValue);
        }
    }
}
