/*
 * Two-argument composable function over two captured strings and an index, forwarded in that order
 * with the Composer and mask to one of four MainActivityKt functions picked by kind.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable text row lambdas merged into one class; {@code kind} picks the body.
 */
public final class StringPairFunction2 implements Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final int index;

    /**
     * Takes index and kind first, then the strings. The order of first and second is kept in every
     * body.
     */
    public StringPairFunction2 (int index, int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both casts happen before the switch, so they fail the same way whatever the kind.
        Composer composer = (Composer) arg1;
        int changed = ((Integer) arg2).intValue();
        // Kind 3 and any other unmatched value call detailLine.
        switch (kind) {
            case 0:
                return MainActivityKt.metaTextRow(first, second, index, composer, changed);
            case 1:
                return MainActivityKt.sectionHeader(first, second, index, composer, changed);
            case 2:
                return MainActivityKt.showDetailLine(first, second, index, composer, changed);
            default:
                return MainActivityKt.detailLine(first, second, index, composer, changed);
        }
    }
}
