package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * List content lambdas merged into one class; {@code kind} picks the body.
 */
public final class StateFunction1 implements Function1 {

    public final int kind;
    public final AppUiState state;
    public final AppViewModel model;
    public final MutableState first;
    public final MutableState second;

    /**
     * The two MutableState arguments are forwarded in order, so first and second must keep their
     * positions.
     */
    public StateFunction1 ( AppUiState state, AppViewModel model, MutableState first, MutableState second, int kind){
        this.kind = kind;
        this.state = state;
        this.model = model;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument is the list scope cast to LazyListScope; both bodies add content through it.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                MutableState mutableState = second;
                LazyListScope lazyScope2 = (LazyListScope) obj;

                return MainActivityKt.rulesList(
                        state, model, first, mutableState, lazyScope2);
            // Any kind other than 0 builds search content instead of the tracking list.
            default:
                MutableState mutableState2 = second;
                LazyListScope lazyScope3 = (LazyListScope) obj;
                return MainActivityKt.searchContent(state, model, first, mutableState2, lazyScope3);
        }
    }


}
