/*
 * Wraps an AppUiState as a two-argument composable call. The Composer and mask are taken from the
 * arguments and passed with the state to one of three MainActivityKt functions picked by kind.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas over the app state merged into one class; {@code kind} picks the body.
 */
public final class AppStateFunction2 implements Function2 {

    public final AppUiState state;
    public final int kind;

    public AppStateFunction2(AppUiState state, int kind) {
        this.kind = kind;
        this.state = state;

    }


    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both casts happen before the switch, so a wrong argument type fails in the same way for
        // every kind.
        Composer composer = (Composer)arg1;
        int changed = ((Integer) arg2).intValue();
        // Kind 2 and any unmatched value call rulesHeading.
        switch (kind) {
            case 0:
                return MainActivityKt.eoglasnaAppHeader(state, composer, changed);
            case 1:
                return MainActivityKt.hitsHeading(state, composer, changed);
            default:
                return MainActivityKt.rulesHeading(state, composer, changed);
        }
    }
}
