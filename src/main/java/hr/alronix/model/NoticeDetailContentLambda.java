/*
 * Renders a stored NoticeDetail through one of two composables: kind 0 calls noticeSummaryCard
 * with a LazyItemScope, and any other kind calls noticeSummary with a ColumnScope. The third
 * argument is unboxed before the call, so it must be a non-null Integer.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class NoticeDetailContentLambda implements Function3 {
    public final NoticeDetail detail;
    public final int kind;

    public NoticeDetailContentLambda(NoticeDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.noticeSummaryCard(detail, (LazyItemScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainActivityKt.noticeSummary(detail, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
