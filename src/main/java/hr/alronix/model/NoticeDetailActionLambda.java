package hr.alronix.model;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both branches take the same five captured values in the same order; only the composable called
 * differs, content for kind 0 and sheet for anything else.
 */
public final class NoticeDetailActionLambda implements Function2 {
    public final Context context;
    public final NoticeDetail detail;
    public final boolean flag;
    public final int kind;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public NoticeDetailActionLambda(NoticeDetail detail, Context context, Function0 onClick, boolean flag, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.detail = detail;
        this.context = context;
        this.onClick = onClick;
        this.flag = flag;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.noticeDetailContent(detail, context, onClick, flag, onDismiss, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainActivityKt.noticeDetailSheet(detail, context, onClick, flag, onDismiss, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
