/*
 * Holds a Function2 and two MutableState objects so that a later no-argument call can run one of
 * two MainActivityKt handlers with them. Kind 0 calls loginDialogRow and every other kind calls
 * passwordValidation, and both receive the same three values in the same order.
 */
package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredActionLambda implements Function0 {
    public final Function2 action;
    public final MutableState first;
    public final int kind;
    public final MutableState second;

    public DeferredActionLambda(Function2 action, MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.loginDialogRow(this.action, this.first, this.second);
            default:
                return MainActivityKt.passwordValidation(this.action, this.first, this.second);
        }
    }
}
