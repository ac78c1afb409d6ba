package hr.alronix.model;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * List content lambdas over the state and view model merged into one class; {@code kind} picks the body.
 */
public final class ModelFunction1 implements Function1 {

    public final int kind;
    public final AppUiState state;
    public final AppViewModel model;

    public ModelFunction1(AppUiState state, AppViewModel model, int kind) {
        this.kind = kind;
        this.state = state;
        this.model = model;
    }


    /**
     * The argument is cast to LazyListScope and passed with the captured state and model.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MainActivityKt.hitsList(state, model, (LazyListScope)obj);
            // Any kind other than 0 builds the favorites screen.
            default:
                return MainActivityKt.favoritesScreen(state, model, (LazyListScope)obj);
        }
    }
}
