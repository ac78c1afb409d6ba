/*
 * Holds no captured values, only a kind number. On each invoke it casts its three arguments to a
 * scope, a Composer and an Integer mask and forwards them to one static
 * ComposableSingletons$MainActivityKt function picked by kind. Two scope types are in use, so one
 * instance cannot serve both a lazy list item and a row. The callee's return value is handed back
 * unchanged.
 */
package hr.alronix.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Capture-free composable lambdas merged into one class; {@code kind} picks the body.
 */
public final class ComposableLambda3 implements Function3 {

    /**
     * Set once in the constructor; values 0 to 27 select a named body, and anything else,
     * including negatives, reaches FavoritesSectionHeader.
     */
    public final int kind;

    /**
     * Two instances with equal kind behave alike, since kind is the only state.
     */
    public ComposableLambda3(int kind) {
        this.kind = kind;

    }

    /**
     * The first argument's type depends on the kind: text and header bodies cast it to LazyItemScope, button
     * bodies to RowScope. Passing the other scope type throws a ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Arguments are cast left to right inside each branch, so a wrong scope type is reported
        // before a wrong Composer or a null mask.
        switch (kind) {
            case 0:
                // Scope-typed bodies, those casting to LazyItemScope, are kinds 0, 1, 4, 5, 25 and the
                // default.
                return ComposableSingletons$MainActivityKt.NoRulesState(
                        (LazyItemScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Same LazyItemScope shape as kind 0; only the callee differs.
            case 1:
                return ComposableSingletons$MainActivityKt.NoHitsState(
                        (LazyItemScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Counting the LazyItemScope kinds listed earlier, 23 of the 28 numbered kinds use
            // RowScope.
            case 2:
                // Every remaining kind from 2 to 27 is a button body and casts its first argument
                // to RowScope.
                return ComposableSingletons$MainActivityKt.DeleteTextButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // An instance of kind 3 given a LazyItemScope throws at the RowScope cast, and
            // CancelButton is never called.
            case 3:
                return ComposableSingletons$MainActivityKt.CancelButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Kinds 4 and 5 break the run of button kinds, so a caller counting up from 2 and
            // assuming RowScope must skip them.
            case 4:
                return ComposableSingletons$MainActivityKt.EmptyPostsState(
                        (LazyItemScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 5:
                return ComposableSingletons$MainActivityKt.AccountSectionHeader(
                        (LazyItemScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());
            // From here through kind 24, every branch uses the RowScope form.
            case 6:
                return ComposableSingletons$MainActivityKt.SignInTextButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 7:
                return ComposableSingletons$MainActivityKt.DownloadUpdateButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 8:
                return ComposableSingletons$MainActivityKt.LogoutButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 9:
                return ComposableSingletons$MainActivityKt.EnableNotificationsButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Kinds 9 and 10 both take RowScope, so swapping their numbers at a call site runs the
            // other body with no cast error.
            case 10:
                return ComposableSingletons$MainActivityKt.NotificationSettingsButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 11:
                return ComposableSingletons$MainActivityKt.SignInButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 12:
                // A null third argument throws NullPointerException during unboxing, as in every
                // branch.
                return ComposableSingletons$MainActivityKt.LoginSubmitButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 13:
                return ComposableSingletons$MainActivityKt.CancelTextButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Kinds 13 to 17 all use RowScope, so renumbering within this block needs no scope
            // change at callers.
            case 14:
                return ComposableSingletons$MainActivityKt.ForgotPasswordButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 15:
                return ComposableSingletons$MainActivityKt.RequestAccessButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 16:
                return ComposableSingletons$MainActivityKt.SendInstructionsButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 17:
                return ComposableSingletons$MainActivityKt.CancelForgotButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 18:
                return ComposableSingletons$MainActivityKt.SaveDialogButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 19:
                return ComposableSingletons$MainActivityKt.DismissTextButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 20:
                return ComposableSingletons$MainActivityKt.RetryButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 21:
                return ComposableSingletons$MainActivityKt.TestOutlinedButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 22:
                return ComposableSingletons$MainActivityKt.SaveButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 23:
                return ComposableSingletons$MainActivityKt.OpenPdfButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 24:
                return ComposableSingletons$MainActivityKt.SourceButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Kind 25 sits between RowScope kinds 24 and 26, so passing a row scope with a
            // neighbouring kind's number fails at the cast.
            case 25:
                return ComposableSingletons$MainActivityKt.AllPostDataItem(
                        (LazyItemScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Kinds 26 and 27 are the last RowScope bodies; 28 and above fall through to the
            // default.
            case 26:
                return ComposableSingletons$MainActivityKt.ApplyFiltersButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            case 27:
                return ComposableSingletons$MainActivityKt.ResetFiltersButton(
                        (RowScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());

            // Catches every value outside 0 to 27 and casts to LazyItemScope, so an out-of-range
            // kind given a RowScope argument throws instead of doing nothing.
            default:
                return ComposableSingletons$MainActivityKt.FavoritesSectionHeader(
                        (LazyItemScope) arg1,
                        (Composer) arg2,
                        ((Integer) arg3).intValue());
        }
    }
}
