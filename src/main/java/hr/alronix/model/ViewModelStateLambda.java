/*
 * Forwards a single callback value, with a stored AppViewModel and MutableState, to one of three
 * handlers that each expect a different argument type. Kind 0 unboxes a Boolean for
 * onPermissionResult, so a null value fails there. Kind 1 expects a KeyboardActionScope for
 * onSearchKeyboardAction, and any other kind passes a String to onSearchTextChanged.
 */
package hr.alronix.model;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ViewModelStateLambda implements Function1 {
    public final int kind;
    public final AppViewModel viewModel;
    public final MutableState state;

    public ViewModelStateLambda(AppViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.onPermissionResult(viewModel, state, ((Boolean) obj).booleanValue());
            case 1:
                return MainActivityKt.onSearchKeyboardAction(viewModel, state, (KeyboardActionScope) obj);
            default:
                return MainActivityKt.onSearchTextChanged(viewModel, state, (String) obj);
        }
    }
}
