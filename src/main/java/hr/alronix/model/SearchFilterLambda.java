package hr.alronix.model;

import kotlin.jvm.functions.Function1;

/**
 * Each kind passes the same callback, filters and String argument to a different filter handler;
 * the argument must be a String whatever the kind.
 */
public final class SearchFilterLambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final SearchFilters filters;

    public SearchFilterLambda(Function1 function1, SearchFilters searchFilters, int i) {
        this.kind = i;
        this.callback = function1;
        this.filters = searchFilters;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = this.callback;
        SearchFilters searchFilters = this.filters;
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                return MainActivityKt.advancedFiltersChange(function1, searchFilters, str);
            case 1:
                return MainActivityKt.advancedFilterOption(function1, searchFilters, str);
            case 2:
                return MainActivityKt.onAdvancedFilterChanged(function1, searchFilters, str);
            default:
                return MainActivityKt.onAdvancedFilterSelected(function1, searchFilters, str);
        }
    }
}
