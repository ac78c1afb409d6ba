/*
 * Boolean setter that unboxes its one argument and passes it with a captured view model and
 * NotificationSettings to one of five MainActivityKt setters picked by kind.
 */
package hr.alronix.model;

import kotlin.jvm.functions.Function1;

/**
 * Notification setting toggles merged into one class; {@code kind} picks the body.
 */
public final class SettingsBooleanFunction implements Function1 {
    public final int kind;
    public final AppViewModel model;
    public final NotificationSettings settings;


    public SettingsBooleanFunction(AppViewModel model, NotificationSettings settings, int kind) {
        this.kind = kind;
        this.model = model;
        this.settings = settings;
    }


    @Override
    public final Object invoke(Object value) {
        // Unboxed before the switch, so a null or non-Boolean argument throws for every kind
        // before any setter runs.
        boolean  booleanValue = ((Boolean) value).booleanValue();
        switch (kind) {
            // Kinds 0 to 3 map to the push, hits, deadlines and digest setters in that order.
            case 0:
                return MainActivityKt.setPushEnabled(model, settings, booleanValue);
            case 1:
                return  MainActivityKt.setNotifyHits(model, settings, booleanValue);

            case 2:
                return MainActivityKt.setNotifyDeadlines(model, settings, booleanValue);
            case 3:
                return MainActivityKt.setNotifyDigest(model, settings, booleanValue);
            // Kind 4 and any other unmatched value call setEmailEnabled.
            default:
                return MainActivityKt.setEmailEnabled(model, settings, booleanValue);

        }
    }
}
