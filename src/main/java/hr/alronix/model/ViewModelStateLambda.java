package hr.alronix.model;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * The argument type depends on kind: kind 0 needs a Boolean, kind 1 a keyboard action object, and
 * any other kind a String.
 */
public final class ViewModelStateLambda implements Function1 {
    public final int kind;
    public final AppViewModel viewModel;
    public final MutableState state;

    public ViewModelStateLambda(AppViewModel appViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = appViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        AppViewModel appViewModel = this.viewModel;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // A null argument throws here when it is unboxed.
                return MainActivityKt.notificationCard(appViewModel, mutableState, ((Boolean) obj).booleanValue());
            case 1:
                return MainActivityKt.onSearchKeyboardAction(appViewModel, mutableState, (KeyboardActionScope) obj);
            default:
                return MainActivityKt.onSearchTextChanged(appViewModel, mutableState, (String) obj);
        }
    }
}
