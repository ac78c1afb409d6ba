/*
 * Adapts one captured action into a two-argument composable call. The first argument is cast to
 * Composer and the second is unboxed from Integer, then both go with the action to one of three
 * MainActivityKt functions picked by kind.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable dialog lambdas over one action merged into one class; {@code kind} picks the body.
 */
public final class ActionFunction2 implements Function2 {
    public final int kind;
    public final Function0 action;

    public  ActionFunction2(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kinds 0 and 1 are matched exactly; 2 or any other value, including negatives, calls
        // loginDialogContent.
        switch (kind) {
            case 0:
                return  MainActivityKt.forgotDialog(action, (Composer)arg1, ((Integer)arg2).intValue());
            case 1:
                return MainActivityKt.passwordDialogContent(action, (Composer)arg1, ((Integer)arg2).intValue());
            default:
                return MainActivityKt.loginDialogContent(action, (Composer)arg1, ((Integer)arg2).intValue());
        }
    }
}
