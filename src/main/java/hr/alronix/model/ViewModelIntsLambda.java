/*
 * Calls appContent for kind 0 and appOverlay otherwise, passing the stored AppViewModel and two
 * ints along with the Composer and flags it receives.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ViewModelIntsLambda implements Function2 {
    public final int kind;
    public final AppViewModel viewModel;
    public final int first;
    public final int second;

    /**
     * first and second keep their order all the way to the call, so swapping them here swaps the
     * two int arguments of appContent or appOverlay.
     */
    public ViewModelIntsLambda(AppViewModel viewModel, int first, int second, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                return MainActivityKt.appContent(viewModel, first, second, composer, changed);
            default:
                return MainActivityKt.appOverlay(viewModel, first, second, composer, changed);
        }
    }
}
