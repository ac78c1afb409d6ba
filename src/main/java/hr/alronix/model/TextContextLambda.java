/*
 * Defers an action on a Context and a String: kind 0 calls openSource and any other kind calls
 * loginDialogAction, each with the stored context and text.
 */
package hr.alronix.model;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class TextContextLambda implements Function0 {
    public final Context context;
    public final int kind;
    public final String text;

    /**
     * Takes kind as the first argument, unlike most sibling classes here, which take it last.
     */
    public TextContextLambda(int kind, Context context, String text) {
        this.kind = kind;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.openSource(this.context, this.text);
            default:
                return MainActivityKt.loginDialogAction(this.context, this.text);
        }
    }
}
