/*
 * Binds a MainActivity to a two-argument composable call that casts its arguments to Composer and
 * Integer and forwards them to one of two static MainActivity methods.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable activity lambdas merged into one class; {@code kind} picks the body.
 */
public final class ActivityFunction2 implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public ActivityFunction2 (MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any kind other than 0 calls composeScreen; a null or non-Integer second argument fails
        // the unboxing before either call.
        if (kind ==  0) {
            return MainActivity.composeContent(activity, (Composer)arg1, ((Integer)arg2).intValue());
        }
        return MainActivity.composeScreen(activity, (Composer)arg1, ((Integer)arg2).intValue());
    }
}
