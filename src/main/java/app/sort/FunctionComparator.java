/*
 * Orders two objects either by a sequence of key selectors or by one comparison function, chosen
 * by kind at construction. For kind 0, source must be a Function1 array whose results are
 * Comparable; otherwise it must be a Function2 returning a Number.
 */
package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Object source;

    public FunctionComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 compares by each selector in turn; any other kind delegates to a comparison function.
    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Selectors apply in array order and the first nonzero result decides, so keys (2,
                // 5) against (2, 7) give 0 and then a negative value. compareValues puts a null
                // key before any non-null one.
                for (Function1 selector : (Function1[]) this.source) {
                    int compareValues = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                    if (compareValues != 0) {
                        return compareValues;
                    }
                }
                // Reached when all selectors tie or the array is empty.
                return 0;
            default:
                // Only the int value of the returned Number is used.
                return ((Number) ((Function2) this.source).invoke(a, b)).intValue();
        }
    }
}
