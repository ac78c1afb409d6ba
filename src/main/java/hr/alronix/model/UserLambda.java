/*
 * Renders account content from a stored User: kind 0 calls accountCardContent inside a
 * ColumnScope, and any other kind calls accountUserItem inside a LazyItemScope. The first invoke
 * argument must therefore be the scope type that matches the kind.
 */
package hr.alronix.model;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class UserLambda implements Function3 {
    public final int kind;
    public final User user;

    public UserLambda(User user, int kind) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return MainActivityKt.accountCardContent(user, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainActivityKt.accountUserItem(user, (LazyItemScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
