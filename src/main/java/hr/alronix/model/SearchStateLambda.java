package hr.alronix.model;

import r0.Composer;

import r8.Function1;
import r8.Function3;

/**
 * Captures the mapper, filters and a state holder; kind 0 builds the filters sheet and any other
 * kind builds the panel.
 */
public final class SearchStateLambda implements Function3 {
    public final Function1 mapper;
    public final int kind;
    public final SearchFilters filters;
    public final r0.y0_2 state;

    public SearchStateLambda(Function1 function1, SearchFilters searchFilters, r0.y0_2 mutableState, int i) {
        this.kind = i;
        this.mapper = function1;
        this.filters = searchFilters;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Function1 function1 = this.mapper;
        SearchFilters searchFilters = this.filters;
        r0.y0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                return MainActivityKt.advancedFiltersSheet(function1, searchFilters, mutableState, (s.t_2) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainActivityKt.advancedFiltersPanel(function1, searchFilters, mutableState, (s.t_2) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
