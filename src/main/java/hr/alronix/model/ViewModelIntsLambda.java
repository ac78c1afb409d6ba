package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Carries two ints unchanged into either the content or the overlay composable; the kind parameter
 * comes last in the constructor, after both ints.
 */
public final class ViewModelIntsLambda implements Function2 {
    public final int kind;
    public final AppViewModel viewModel;
    public final int first;
    public final int second;

    public ViewModelIntsLambda(AppViewModel appViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.viewModel = appViewModel;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        AppViewModel appViewModel = this.viewModel;
        int i = this.first;
        int i2 = this.second;
        Composer composer = (Composer) p0;
        int intValue = ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                return MainActivityKt.appContent(appViewModel, i, i2, composer, intValue);
            default:
                return MainActivityKt.appOverlay(appViewModel, i, i2, composer, intValue);
        }
    }
}
