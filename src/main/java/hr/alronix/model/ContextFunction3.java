package hr.alronix.model;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Composable lambdas over a context and the app state merged into one class; {@code kind} picks the body.
 */
public final class  ContextFunction3 implements Function3 {
    public final int kind;
    public final Context context;
    public final AppUiState state;

    /**
     * This two-argument constructor always sets kind to 0, unlike the three-argument one, whose
     * parameters come in the opposite order.
     */
    public ContextFunction3 (Context context, AppUiState state) {
        this.kind = 0;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // All bodies cast the first argument to LazyItemScope; kind 2 and any unknown kind reach the
        // settings body.
        switch (kind) {
            case 0:
                return MainActivityKt.websiteItem(context, state, (LazyItemScope)arg1, (Composer)arg2, ((Integer)arg3).intValue());
            case 1:
                return MainActivityKt.privacyItem(context, state, (LazyItemScope)arg1, (Composer)arg2, ((Integer)arg3).intValue());
            default:
                return MainActivityKt.legalLinks(context,state,(LazyItemScope)arg1, (Composer)arg2, ((Integer)arg3).intValue() );
        }
    }

    public ContextFunction3 (AppUiState state, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

}
