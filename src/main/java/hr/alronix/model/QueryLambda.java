/*
 * Binds one String to any of six composables that take it with a Composer and change flags. Kinds
 * 0 to 4 select sourceBadge through passwordFieldContent, and every other kind, negatives
 * included, reaches searchFilterChip.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class QueryLambda implements Function2 {
    public final int kind;
    public final String query;

    public QueryLambda(String query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts and unboxes its own arguments, so a wrong Composer or Integer fails
        // only after a branch is entered.
        switch (this.kind) {
            case 0:
                return MainActivityKt.sourceBadge(this.query, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return MainActivityKt.advancedFilterLabel(this.query, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return MainActivityKt.advancedFilterToggle(this.query, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return MainActivityKt.triggerDialogContent(this.query, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                return MainActivityKt.passwordFieldContent(this.query, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainActivityKt.searchFilterChip(this.query, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
