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

    public NoticeDetailActionLambda(NoticeDetail noticeDetail, Context context, Function0 function0, boolean z, Function0 function02, int i) {
        this.kind = i;
        this.detail = noticeDetail;
        this.context = context;
        this.onClick = function0;
        this.flag = z;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        NoticeDetail noticeDetail = this.detail;
        Context context = this.context;
        Function0 function0 = this.onClick;
        boolean z = this.flag;
        Function0 function02 = this.onDismiss;
        switch (this.kind) {
            case 0:
                return MainActivityKt.noticeDetailContent(noticeDetail, context, function0, z, function02, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainActivityKt.noticeDetailSheet(noticeDetail, context, function0, z, function02, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
