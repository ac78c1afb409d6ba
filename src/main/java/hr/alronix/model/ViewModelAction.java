/*
 * Zero-argument action that passes a captured AppViewModel and MutableState to submitQuery or
 * applyFilters, chosen by kind, and returns the result unchanged.
 */
package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * View model actions merged into one class; {@code kind} picks the body.
 */
public final class ViewModelAction implements Function0 {

    public final AppViewModel model;
    public final MutableState state;
    public final int kind;

    public ViewModelAction(AppViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        // Only kind 0 calls submitQuery; every other value calls applyFilters.
        switch (kind) {
            case 0:
                return MainActivityKt.submitQuery(model, state);
            default:
                return MainActivityKt.applyFilters(model, state);
        }
    }
}
