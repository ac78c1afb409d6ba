/*
 * Captures four values and, when called with a layout scope, a Composer and an Integer, passes
 * them on with those three arguments to one of three MainActivityKt composables chosen by kind.
 * The four fields are typed Object and reinterpreted per branch. For kind 0, first and second are
 * JsonObjects, label is a String and mapper is a Function1. Kind 1 reads them as AppUiState,
 * AppViewModel and two MutableStates, and any other kind reads them as a Trigger and three
 * Function0s.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import com.google.gson.JsonObject;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterDialogLambda implements Function3 {
    public final Object first;
    public final int kind;
    public final Object label;
    public final Object mapper;
    public final Object second;

    /**
     * The generic constructor leaves type agreement to the caller, so values that do not fit the
     * casts for the given kind fail only when invoke runs.
     */
    public FilterDialogLambda(Object first, Object second, Object label, Object mapper, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.label = label;
        this.mapper = mapper;
    }

    public FilterDialogLambda(JsonObject first, String label, JsonObject second, Function1 mapper) {
        this.kind = 0;
        this.first = first;
        this.label = label;
        this.second = second;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.officeCard((JsonObject) this.first, (String) this.label, (JsonObject) this.second, (Function1) this.mapper, (ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 1:
                return MainActivityKt.eoglasnaAppPanels((AppUiState) this.first, (AppViewModel) this.second, (MutableState) this.label, (MutableState) this.mapper, (PaddingValues) p0, (Composer) p1, (Integer) p2);
            default:
                return MainActivityKt.triggerRow((Trigger) this.first, (Function0) this.second, (Function0) this.label, (Function0) this.mapper, (ColumnScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
