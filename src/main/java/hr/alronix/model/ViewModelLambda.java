/*
 * Holds an AppViewModel as a no-argument callback that runs one of four actions on it, chosen by
 * kind. Kind 0 runs loadMore, 1 runs refreshAccountAction, 2 runs searchAgain and anything else
 * runs accountScreenSignOut, and invoke returns that action's result.
 */
package hr.alronix.model;

import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
    public final int kind;
    public final AppViewModel viewModel;

    public ViewModelLambda(AppViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivityKt.loadMore(this.viewModel);
            case 1:
                return MainActivityKt.refreshAccountAction(this.viewModel);
            case 2:
                return MainActivityKt.searchAgain(this.viewModel);
            default:
                return MainActivityKt.accountScreenSignOut(this.viewModel);
        }
    }
}
