package hr.alronix.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composable lambdas over three captured values merged into one class; {@code kind} picks the body.
 */
public final class TripleFunction3 implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The captured values are untyped; their types are set by the kind and checked only by the
     * casts in invoke.
     */
    public TripleFunction3(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            // Kind 0 expects the app state with two MutableStates and a RowScope scope.
            case 0:
                return MainActivityKt.navigationBarContent((AppUiState)first, (MutableState) second,
                        (MutableState)third, (RowScope)arg1, (Composer)arg2, ((Integer)arg3).intValue());
            // Any other kind expects an ImageVector and two Strings, with a ColumnScope first argument.
            default:
                return MainActivityKt.accountActionRow((ImageVector)first,(String)second, (String)third,
                        (ColumnScope) arg1, (Composer)arg2,((Integer)arg3).intValue());
        }
    }
}
