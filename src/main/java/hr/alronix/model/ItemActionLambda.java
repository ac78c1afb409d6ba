package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches on kind to one of three functions that all take the same index and text.
 */
public final class ItemActionLambda implements Function2 {
    public final int index;
    public final int kind;
    public final String text;

    /**
     * Argument order differs from the field order: index comes first and kind second.
     */
    public ItemActionLambda(int i, int i2, String str) {
        this.kind = i2;
        this.text = str;
        this.index = i;
    }

    /**
     * This form always sets kind 2, which reaches the default branch.
     */
    public ItemActionLambda(String str, int i) {
        this.kind = 2;
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer composer = (Composer) p0;
        int intValue = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                return MainActivityKt.showEmptyState(this.index, this.text, composer, intValue);
            case 1:
                return MainActivityKt.sourceBadgeContent(this.index, this.text, composer, intValue);
            default:
                return MainActivityKt.officeMetricContent(this.index, this.text, composer, intValue);
        }
    }
}
