/*
 * Defers one of two settings actions on a stored Context: kind 0 calls openNotificationSettings,
 * any other kind calls openAppSettings, and invoke returns that call's result.
 */
package hr.alronix.model;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextLambda implements Function0 {
    public final int kind;
    public final Context context;

    public ContextLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.openNotificationSettings(this.context);
            default:
                return MainActivityKt.openAppSettings(this.context);
        }
    }
}
