package hr.alronix.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableIntState;

/**
 * Actions over one captured value merged into one class; {@code kind} picks the body.
 */
public final class SupplierLambda implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * The value is cast when invoked, so it must match the kind: MutableIntState for kinds 0 and 1, a
     * Function1 otherwise.
     */
    public SupplierLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt.showRules((MutableIntState)value);
            case 1:
                return MainActivityKt.showHits((MutableIntState) value);
            default:
                return MainActivityKt.resetFilters((Function1)value);

        }
    }
}
