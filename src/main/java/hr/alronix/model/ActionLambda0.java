/*
 * Zero-argument action that passes two captured MutableState values, in constructor order, to one
 * of two MainActivityKt functions and returns that result unchanged.
 */
package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Actions over two states merged into one class; {@code kind} picks the body.
 */
public final class ActionLambda0 implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public ActionLambda0 (MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the trackingScreenFooter path; every other value, not just 1, calls
        // openForgotDialog.
        if (kind == 0) {
            return  MainActivityKt.trackingScreenFooter(first, second);
        }
        return  MainActivityKt.openForgotDialog(first, second);
    }
}
