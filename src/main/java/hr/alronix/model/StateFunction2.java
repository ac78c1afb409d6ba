/*
 * Two-argument composable function that passes one captured MutableState with the cast Composer
 * and the unboxed mask to one of two MainActivityKt functions.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas over one state merged into one class; {@code kind} picks the body.
 */
public final class StateFunction2 implements Function2 {

    public final int kind;
    public final MutableState state;

    public StateFunction2 (MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only kind 0 calls forgotDialogContent; every other value calls trackingFooter.
        switch (kind) {

            case 0:
                return MainActivityKt.forgotDialogContent(state, (Composer)arg1, ((Integer)arg2).intValue());
            default:
                return MainActivityKt.trackingFooter(state, (Composer)arg1, ((Integer)arg2).intValue());
        }
    }
}
