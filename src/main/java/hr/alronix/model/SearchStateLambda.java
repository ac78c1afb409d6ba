/*
 * Fills a ColumnScope with menu items built from three shared captures: a Function1, the
 * SearchFilters and a MutableState. Kind 0 calls typeMenuItems and any other kind calls
 * sortMenuItems.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchStateLambda implements Function3 {
    public final Function1 mapper;
    public final int kind;
    public final SearchFilters filters;
    public final MutableState state;

    /**
     * Takes mapper, filters, state and then kind; invoke passes the first three on in that same
     * order.
     */
    public SearchStateLambda(Function1 mapper, SearchFilters filters, MutableState state, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.filters = filters;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.typeMenuItems(mapper, filters, state, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainActivityKt.sortMenuItems(mapper, filters, state, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
