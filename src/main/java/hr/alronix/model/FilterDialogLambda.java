package hr.alronix.model;

import r0.Composer;

import r8.Function0;
import r8.Function1;
import r8.Function3;

/**
 * The four Object slots are cast per kind; callers must store them in the order the chosen branch
 * reads them.
 */
public final class FilterDialogLambda implements Function3 {
    public final Object first;
    public final int kind;
    public final Object label;
    public final Object mapper;
    public final Object second;

    public FilterDialogLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.label = obj3;
        this.mapper = obj4;
    }

    /**
     * Stores the string in label and the second payload in second, so the fields are not filled in
     * argument order; kind is always 0.
     */
    public FilterDialogLambda(u7.i_2 payload, String str, u7.i_2 payload2, Function1 function1) {
        this.kind = 0;
        this.first = payload;
        this.label = str;
        this.second = payload2;
        this.mapper = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.officeCard((u7.i_2) this.first, (String) this.label, (u7.i_2) this.second, (Function1) this.mapper, (s.t_2) p0, (Composer) p1, (Integer) p2);
            case 1:
                // For kind 1, label and mapper must hold state holders, and the scope argument has
                // a different type than in the other branches.
                return MainActivityKt.eoglasnaAppPanels((AppUiState) this.first, (AppViewModel) this.second, (r0.y0_2) this.label, (r0.y0_2) this.mapper, (s.t0_2) p0, (Composer) p1, (Integer) p2);
            default:
                return MainActivityKt.triggerRow((Trigger) this.first, (Function0) this.second, (Function0) this.label, (Function0) this.mapper, (s.t_2) p0, (Composer) p1, (Integer) p2);
        }
    }
}
