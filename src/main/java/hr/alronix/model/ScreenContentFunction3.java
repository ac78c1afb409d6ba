/*
 * Two-argument composable function that carries four captures: state, model, action and index.
 * Each invoke forwards all four, in that order, with the cast Composer and the unboxed mask to one
 * of six MainActivityKt functions picked by kind.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable screen lambdas merged into one class; {@code kind} picks the body.
 */
public final class ScreenContentFunction3 implements Function2 {

    public final AppUiState state;
    public final AppViewModel model;
    public final Function0 action;
    public final int kind;
    /**
     * Passed unchanged to every body along with the other captures; this class never reads it.
     */
    public final int index;

    /**
     * Kind comes last in the parameter list, after index, so two int arguments sit side by side at
     * each call site and must not be swapped.
     */
    public ScreenContentFunction3(AppUiState state, AppViewModel model, Function0 action, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.model = model;
        this.action = action;
        this.index = index;

    }


    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kinds 0 to 4 each map to one function; 5 and any other value reach
        // favoritesScreenContent.
        switch (kind) {

            // Every body gets the same six-argument shape, so moving a body to another kind number
            // needs no change to the arguments.
            case 0:
                return MainActivityKt.trackingScreenContent(
                        state, model, action, index,
                        (Composer) arg1,
                        ((Integer) arg2).intValue());

            case 1:
                return MainActivityKt.trackingScreen(
                        state, model, action, index,
                        (Composer) arg1,
                        ((Integer) arg2).intValue());
            case 2:
                return MainActivityKt.trackingHeader(
                        state, model, action, index,
                        (Composer) arg1,
                        ((Integer) arg2).intValue());
            case 3:
                return MainActivityKt.accountScreen(
                        state, model, action, index,
                        (Composer) arg1,
                        ((Integer) arg2).intValue());
            case 4:
                return MainActivityKt.accountScreenContent(
                        state, model, action, index,
                        (Composer) arg1,
                        ((Integer) arg2).intValue());
            default:
                return MainActivityKt.favoritesScreenContent(
                        state, model, action, index,
                        (Composer) arg1,
                        ((Integer) arg2).intValue());

        }
    }
}
