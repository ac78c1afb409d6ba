package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas over a text and an action merged into one class; {@code kind} picks the body.
 */
public final class StringFunction2 implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 action;
    public final int index;

    public StringFunction2(String text, Function0 action, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.index = index;
    }

    /**
     * The mask is unboxed once and handed to either body.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = ((Integer) arg2).intValue();
        if (kind == 0) {
            return MainActivityKt.splashContent(text, action, index, composer, changed);
        }
        // Any kind other than 0 runs gate with the same text, action and index.
        return MainActivityKt.gate(text, action, index, composer, changed);
    }
}
