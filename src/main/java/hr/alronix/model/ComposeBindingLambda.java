/*
 * Packs the arguments of one of four composable calls into a Function2 whose invoke(Composer,
 * Integer) makes that call later. Each constructor fixes kind and spreads its arguments over the
 * shared Object fields value, extra, state and handler. So one field holds a different type per
 * kind, and invoke casts each field back to the type its constructor stored.
 */
package hr.alronix.model;

import e8.Unit;

import i1.r_2;

import o0.h2_2;
import o0.m2_2;
import o0.x1_2;

import r0.Composer;

import r8.Function0;
import r8.Function2;
import r8.Function3;

public final class ComposeBindingLambda implements Function2 {
    public final Function0 action;
    public final Object extra;
    public final boolean enabled;
    // Selects which of the captured composable calls is made
    public final int kind;
    public final Object state;
    public final Object handler;
    public final int changed;
    public final Object value;

    /**
     * Kind 0: the first String goes to value, the second String to extra, the Function2 to handler
     * and the second Function0 to state.
     */
    public ComposeBindingLambda(boolean z, String str, Function0 function0, Function2 function2, Function0 function02, String str2, int i) {
        this.kind = 0;
        this.enabled = z;
        this.value = str;
        this.action = function0;
        this.handler = function2;
        this.state = function02;
        this.extra = str2;
        this.changed = i;
    }

    public ComposeBindingLambda(String str, boolean z, o.c_2 chipColors, r_2 modifier, Function3 function3, Function0 function0, int i) {
        this.kind = 1;
        this.value = str;
        this.enabled = z;
        this.extra = chipColors;
        this.state = modifier;
        this.handler = function3;
        this.action = function0;
        this.changed = i;
    }

    public ComposeBindingLambda(r_2 modifier, Function0 function0, boolean z, p1.k0_2 shape, x1_2 textFieldColors, Function2 function2, int i) {
        this.kind = 2;
        this.value = modifier;
        this.action = function0;
        this.enabled = z;
        this.extra = shape;
        this.state = textFieldColors;
        this.handler = function2;
        this.changed = i;
    }

    /**
     * Kind 3 is served by invoke's default branch, so any kind other than 0, 1 or 2 is read with
     * this layout.
     */
    public ComposeBindingLambda(c1.j_2 painter, Function0 function0, r_2 modifier, boolean z, h2_2 buttonColors, s.t0_2 padding, int i) {
        this.kind = 3;
        this.value = painter;
        this.action = function0;
        this.extra = modifier;
        this.enabled = z;
        this.state = buttonColors;
        this.handler = padding;
        this.changed = i;
    }

    /**
     * If kind does not match the stored field types, the casts here throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                boolean z = this.enabled;
                String str = (String) this.value;
                Function0 function0 = this.action;
                Function2 function2 = (Function2) this.handler;
                Function0 function02 = (Function0) this.state;
                String str2 = (String) this.extra;
                int i3 = this.changed;
                // Only this branch uses the caller's Integer. It passes that value and changed
                // through unchanged and returns loginDialogContent's result, while the other
                // branches return Unit.
                return MainActivityKt.loginDialogContent(z, str, function0, function2, function02, str2, i3, composer, intValue);
            case 1:
                // Kinds 1 to 3 ignore the Integer's value, yet p1 is still cast and checked, so it
                // must be a non-null Integer.
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int i4 = this.changed;
                // Sets bit 0 of changed before passing it through r0.r_2.y, so changed 6 becomes 7
                // and 7 stays 7; kinds 2 and 3 derive their flags the same way.
                int flags = r0.r_2.y(i4 | 1);
                o.h_2.c((String) this.value, this.enabled, (o.c_2) this.extra, (r_2) this.state, (Function3) this.handler, this.action, composer2, flags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                int i5 = this.changed;
                int flags2 = r0.r_2.y(i5 | 1);
                o0.v_2.h((r_2) this.value, this.action, this.enabled, (p1.k0_2) this.extra, (x1_2) this.state, (Function2) this.handler, composer3, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                int i6 = this.changed;
                int flags3 = r0.r_2.y(i6 | 1);
                m2_2.b((c1.j_2) this.value, this.action, (r_2) this.extra, this.enabled, (h2_2) this.state, (s.t0_2) this.handler, composer4, flags3);
                return Unit.INSTANCE;
        }
    }
}
