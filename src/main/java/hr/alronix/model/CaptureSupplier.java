/*
 * Zero-argument action built by two constructors that store different captured types in the same
 * Object fields. Invoke casts those fields back according to kind, so the constructor and the kind
 * must agree.
 */
package hr.alronix.model;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Actions over several captured values merged into one class; {@code kind} picks the body.
 */
public final class CaptureSupplier implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState state;
    public final Object text;


    /**
     * This constructor must get kind 0 or 1, because any other kind makes invoke cast first to
     * MainTab.
     */
    public CaptureSupplier(Function1 selector, SearchFilters filters, String text, MutableState state, int kind) {
        this.kind = kind;
        this.first = selector;
        this.second = filters;
        this.text = text;
        this.state = state;
    }

    /**
     * Always kind 2, so the default branch runs. The second MutableState is kept in text, whose
     * declared type is Object.
     */
    public CaptureSupplier(MainTab tab, AppUiState appState , MutableState state, MutableState content) {
        this.kind = 2;
        this.first = tab;
        this.second = appState;
        this.state = state;
        this.text = content;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt.selectType((Function1)first, (SearchFilters)second,(String) text, state);
            case 1:
                return MainActivityKt.selectSort((Function1)first, (SearchFilters)second, (String)text, state);
            default:
                // Casts back in the same slots that the MainTab constructor filled: first, second,
                // state, then text as a MutableState.
                return MainActivityKt.selectTab(
                        (MainTab)first, (AppUiState)second, state, (MutableState)text
                );

        }
    }
}
