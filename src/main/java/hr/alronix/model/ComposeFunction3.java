package hr.alronix.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Composable lambdas over one state merged into one class; {@code kind} picks the body.
 */
public final class ComposeFunction3 implements Function3 {

    public final MutableState state;
    public final int kind;

    public ComposeFunction3(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;

    }

    /**
     * Kind 0 needs a RowScope first argument; every other kind needs a LazyItemScope, so the caller must match
     * the kind to the scope it supplies.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        if (kind == 0) {
            return MainActivityKt.searchButton(state, (RowScope)arg1, (Composer)arg2, ((Integer)arg3).intValue());
        }
        return  MainActivityKt.changePasswordItem(state, (LazyItemScope)arg1, (Composer)arg2, ((Integer)arg3).intValue());
    }

}
