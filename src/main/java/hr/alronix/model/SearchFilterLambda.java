/*
 * Adapts one search field's String input: on each new value it calls a MainActivityKt handler with
 * the stored Function1 and SearchFilters. Kind 0 targets onOibChanged, 1 targets
 * onCaseNumberChanged, 2 targets onDateFromChanged, and anything else targets onDateToChanged.
 */
package hr.alronix.model;

import kotlin.jvm.functions.Function1;

public final class SearchFilterLambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final SearchFilters filters;

    public SearchFilterLambda(Function1 callback, SearchFilters filters, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast comes before the switch, so a non-String value fails for every kind; null
        // passes the cast.
        String value = (String) obj;
        switch (this.kind) {
            case 0:
                return MainActivityKt.onOibChanged(callback, filters, value);
            case 1:
                return MainActivityKt.onCaseNumberChanged(callback, filters, value);
            case 2:
                return MainActivityKt.onDateFromChanged(callback, filters, value);
            default:
                return MainActivityKt.onDateToChanged(callback, filters, value);
        }
    }
}
