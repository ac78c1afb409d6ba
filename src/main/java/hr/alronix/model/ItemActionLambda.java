/*
 * Binds an int and a String to one of three composables that are called with a Composer and change
 * flags. Kind 0 calls showEmptyState, kind 1 calls sourceBadgeContent and any other kind calls
 * officeMetricContent.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ItemActionLambda implements Function2 {
    public final int index;
    public final int kind;
    public final String text;

    /**
     * This constructor takes the int first and kind second, while the two-argument form below
     * takes the text first.
     */
    public ItemActionLambda(int index, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.index = index;
    }

    /**
     * Fixes kind at 2, which invoke serves through its default branch with officeMetricContent.
     */
    public ItemActionLambda(String text, int index) {
        this.kind = 2;
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                return MainActivityKt.showEmptyState(this.index, this.text, composer, changed);
            case 1:
                return MainActivityKt.sourceBadgeContent(this.index, this.text, composer, changed);
            default:
                return MainActivityKt.officeMetricContent(this.index, this.text, composer, changed);
        }
    }
}
