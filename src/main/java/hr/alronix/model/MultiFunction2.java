/*
 * Two-argument function over one captured value of a kind-dependent type. Most kinds treat the
 * arguments as a Composer and an Integer mask and pass them with the value to a MainActivityKt
 * composable. Kind 2 instead treats both arguments as Strings.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Two-argument lambdas over one captured value merged into one class; {@code kind} picks the body.
 */
public final class MultiFunction2 implements Function2 {
    public final int kind;
    /**
     * Cast at invoke time, so its runtime type must match the kind: SnackbarHostState for 0,
     * NoticeDetail for 1, AppViewModel for 2 and NoticeCard for 3.
     */
    public final Object value;

    public MultiFunction2 (int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {

            case 0:
                return MainActivityKt.showSnackbars((SnackbarHostState)value, (Composer)arg1, ((Integer)arg2).intValue());
            case 1:
                return MainActivityKt.detailFavoriteIcon((NoticeDetail)value, (Composer)arg1, ((Integer)arg2).intValue());
            case 2:
                // Not a composable call: both arguments are cast to String, so passing a Composer
                // and a mask here throws ClassCastException.
                return MainActivityKt.loginWithCredentials((AppViewModel)value, (String)arg1, (String)arg2);

            case 3:
                return MainActivityKt.favoriteIcon((NoticeCard)value, (Composer)arg1, ((Integer)arg2).intValue());
            // Kind 4 and any unknown kind expect an ImageVector value.
            default:
                return MainActivityKt.actionIcon((ImageVector)value, (Composer)arg1, ((Integer)arg2).intValue());
        }
    }
}
