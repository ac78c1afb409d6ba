/*
 * Draws part of a tab for a stored MainTab: kind 0 calls tabIcon and any other kind calls
 * tabLabel. Both get the Composer and flags that are unpacked before the switch.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TabActionLambda implements Function2 {
    public final int kind;
    public final MainTab tab;

    public TabActionLambda(MainTab tab, int kind) {
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                return MainActivityKt.tabIcon(this.tab, composer, changed);
            default:
                return MainActivityKt.tabLabel(this.tab, composer, changed);
        }
    }
}
