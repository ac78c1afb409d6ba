package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import u.o_2;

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
        super();
        this.kind = kind;
        this.state = state;
        this.model = model;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument is the list scope cast to o_2; both bodies add content through it.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                MutableState mutableState = second;
                o_2 lazyScope2 = (o_2) obj;

                return MainActivityKt.trackingListContent(
                        state, model, first, mutableState, lazyScope2);
            // Any kind other than 0 builds search content instead of the tracking list.
            default:
                MutableState mutableState2 = second;
                o_2 lazyScope3 = (o_2) obj;
                return MainActivityKt.searchContent(state, model, first, mutableState2, lazyScope3);
        }
    }


}
