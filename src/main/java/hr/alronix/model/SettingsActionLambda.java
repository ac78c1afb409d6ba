/*
 * Turns a single MutableState into a Function1 that forwards its argument, together with that
 * state, to one of thirteen MainActivityKt handlers picked by kind. For kinds 0 to 11, except 3,
 * the argument must be a String and goes first. Kind 3 expects a List and puts the state first.
 * Every other kind, such as 12 or -1, expects a SearchFilters and also puts the state first.
 */
package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingsActionLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public SettingsActionLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch does its own cast, so an argument of the wrong type for the kind throws
        // ClassCastException only when that branch runs; null passes every cast.
        switch (this.kind) {
            case 0:
                return MainActivityKt.triggerDialogInput((String) obj, state);
            case 1:
                return MainActivityKt.onPasswordChanged((String) obj, state);
            case 2:
                return MainActivityKt.searchFilterText((String) obj, state);
            case 3:
                return MainActivityKt.triggerDialogList(state, (List) obj);
            case 4:
                return MainActivityKt.triggerDialogText((String) obj, state);
            case 5:
                return MainActivityKt.triggerDialogTitle((String) obj, state);
            case 6:
                return MainActivityKt.triggerDialogField((String) obj, state);
            case 7:
                return MainActivityKt.loginDialogField((String) obj, state);
            case 8:
                return MainActivityKt.passwordInput((String) obj, state);
            case 9:
                return MainActivityKt.passwordDialogAction((String) obj, state);
            case 10:
                return MainActivityKt.loginUsernameChange((String) obj, state);
            case 11:
                return MainActivityKt.forgotDialogAction((String) obj, state);
            default:
                return MainActivityKt.updateSearchFilters(state, (SearchFilters) obj);
        }
    }
}
