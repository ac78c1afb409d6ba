/*
 * Defers an action on a stored NoticeDetail that also needs a Context: kind 0 runs openPdf and any
 * other kind runs shareNoticeAction, and invoke returns that call's result.
 */
package hr.alronix.model;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NoticeDetailLambda implements Function0 {
    public final Context context;
    public final NoticeDetail detail;
    public final int kind;

    /**
     * Takes the Context before the detail, the reverse of NoticeDetailActionLambda's constructor.
     */
    public NoticeDetailLambda(Context context, NoticeDetail detail, int kind) {
        this.kind = kind;
        this.context = context;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.openPdf(this.context, this.detail);
            default:
                return MainActivityKt.shareNoticeAction(this.context, this.detail);
        }
    }
}
