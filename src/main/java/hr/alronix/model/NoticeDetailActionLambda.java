package hr.alronix.model;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both branches take the same five captured values in the same order; only the composable called
 * differs, the top bar for kind 0 and the bottom bar for anything else.
 */
public final class NoticeDetailActionLambda implements Function2 {
    public final Context context;
    public final NoticeDetail detail;
    public final boolean isPro;
    public final int kind;
    public final Function0 onBack;
    public final Function0 onFavorite;

    public NoticeDetailActionLambda(NoticeDetail detail, Context context, Function0 onBack, boolean isPro, Function0 onFavorite, int kind) {
        this.kind = kind;
        this.detail = detail;
        this.context = context;
        this.onBack = onBack;
        this.isPro = isPro;
        this.onFavorite = onFavorite;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.noticeDetailTopBar(detail, context, onBack, isPro, onFavorite, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainActivityKt.noticeDetailBottomBar(detail, context, onBack, isPro, onFavorite, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
