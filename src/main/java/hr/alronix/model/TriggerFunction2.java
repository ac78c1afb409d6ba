/*
 * Two-argument composable function that passes a captured Trigger with the cast Composer and the
 * unboxed mask to one of three MainActivityKt functions picked by kind.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable trigger lambdas merged into one class; {@code kind} picks the body.
 */
public final class TriggerFunction2 implements Function2 {

    public final Trigger trigger;
    public final int kind;

    public  TriggerFunction2 (Trigger trigger, int kind) {
        this.kind = kind;
        this.trigger = trigger;

    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Cast and unboxed once before the switch, so a bad argument fails for every kind alike.
        Composer composer = (Composer) arg1;
        int changed = ((Integer) arg2).intValue();
        switch (kind) {

            case 0:
                return MainActivityKt.deleteRuleText(trigger, composer, changed);
            case 1:
                return MainActivityKt.triggerRowItem(trigger, composer, changed);
            // Kind 2 and any other unmatched value call triggerRowDetail.
            default:
                return MainActivityKt.triggerRowDetail(trigger, composer, changed);
        }
    }
}
