package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Composable view model lambdas merged into one class; {@code kind} picks the body.
 */
public final class ViewModelFunction3 implements Function3 {

    public final AppViewModel model;
    public final int kind;
    public ViewModelFunction3(AppViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    /**
     * Every body casts its first argument to LazyItemScope and forwards the model with the Composer and the
     * unboxed mask.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                return MainActivityKt.accountButtons(model, (LazyItemScope)arg1, (Composer)arg2, ((Integer)arg3).intValue());
            case 1:
                return MainActivityKt.downloadUpdateItem(model, (LazyItemScope)arg1, (Composer)arg2,((Integer)arg3).intValue());
            // Kind 2 and any unknown kind reach the account actions.
            default:
                return MainActivityKt.logoutItem(model, (LazyItemScope)arg1, (Composer)arg2,((Integer)arg3).intValue());
        }
    }
}
