package hr.alronix.model;

import r0.Composer;

import r8.Function3;

/**
 * Kind 0 needs the first scope type for the section and any other kind needs the second for the
 * header; both state holders keep their order.
 */
public final class ViewModelPairLambda implements Function3 {
    public final int kind;
    public final AppViewModel viewModel;
    public final r0.y0_2 first;
    public final r0.y0_2 second;

    public ViewModelPairLambda(AppViewModel appViewModel, r0.y0_2 mutableState, r0.y0_2 mutableState2, int i) {
        this.kind = i;
        this.viewModel = appViewModel;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        AppViewModel appViewModel = this.viewModel;
        r0.y0_2 mutableState = this.first;
        r0.y0_2 mutableState2 = this.second;
        switch (this.kind) {
            case 0:
                return MainActivityKt.searchSection(appViewModel, mutableState, mutableState2, (s.t_2) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainActivityKt.searchHeader(appViewModel, mutableState, mutableState2, (u.c_2) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
