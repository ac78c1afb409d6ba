package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback taking a Composer and an Integer; kind 0 runs the tab selector and any
 * other kind runs the tab content.
 */
public final class TabActionLambda implements Function2 {
    public final int kind;
    public final MainTab tab;

    public TabActionLambda(MainTab mainTab, int i) {
        this.kind = i;
        this.tab = mainTab;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer composer = (Composer) p0;
        // The second argument must be a non-null Integer, since unboxing it throws otherwise.
        int intValue = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                return MainActivityKt.appTabSelector(this.tab, composer, intValue);
            default:
                return MainActivityKt.eOglasnaTabContent(this.tab, composer, intValue);
        }
    }
}
