/*
 * Zero-argument action that passes a captured Context and AppUiState to one of three
 * MainActivityKt functions picked by kind.
 */
package hr.alronix.model;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Actions over a context and the app state merged into one class; {@code kind} picks the body.
 */
public final class ContextSupplier implements Function0 {

    public final Context context;
    public final AppUiState state;
    public final int kind ;

    public ContextSupplier (AppUiState state, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    /**
     * Always kind 1. The parameter order is swapped relative to the three-argument constructor,
     * which is how Java tells the two apart.
     */
    public ContextSupplier(Context context, AppUiState state) {
        kind = 1;
           this.context = context;
           this.state = state;
    }


    @Override
    public final Object invoke() {
      // Kind 2 and any other unmatched value call openPrivacy.
      switch (kind) {
          case 0:
              return MainActivityKt.openWebsite(context, state);
          case 1:
              return MainActivityKt.downloadUpdate(context, state);
          default:
              return MainActivityKt.openPrivacy(context, state);
      }
    }
}
