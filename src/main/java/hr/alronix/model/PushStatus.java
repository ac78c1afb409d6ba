/*
 * Lists the possible push-notification connection states for this device. Each state carries a
 * fixed Croatian message for the user, read through getDescription. getEntries returns the states
 * in declaration order.
 */
package hr.alronix.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushStatus {
    /**
     * Ordinals follow this declaration order, so inserting or reordering constants shifts them and
     * changes the order getEntries reports.
     */
    DISABLED("Obavijesti na ovom uređaju nisu uključene."),
    PERMISSION_REQUIRED("Dopustite obavijesti u Androidu, zatim ponovno povežite uređaj."),
    CONNECTING("Povezivanje uređaja… Privremene poteškoće pokušat ćemo riješiti automatski."),
    CONNECTED("Uređaj je povezan za obavijesti."),
    RETRY_LATER("Povezivanje trenutačno nije uspjelo. Provjerite internet i odaberite „Ponovno poveži uređaj”."),
    PLAY_SERVICES_REQUIRED("Za push su potrebne dostupne Google Play usluge. Provjerite ih na telefonu pa pokušajte ponovno."),
    SIGN_IN_REQUIRED("Prijavu treba osvježiti. Osvježite račun ili se ponovno prijavite."),
    UPDATE_REQUIRED("Za povezivanje obavijesti ažurirajte aplikaciju."),
    UNAVAILABLE("Uređaj nije moguće povezati. Osvježite račun; ako se problem ponavlja, javite se podršci.");

    /**
     * Set only by the constructor and never changed afterwards, so each constant always reports
     * the same text.
     */
    private final String description;

    PushStatus(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Created once at class initialization, so every getEntries call returns this one shared list.
     */
    private static final EnumEntries<PushStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PushStatus> getEntries() {
        return $ENTRIES;
    }
}
