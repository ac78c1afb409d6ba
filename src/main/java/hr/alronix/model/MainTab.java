/*
 * Defines the fixed set of main tabs, each pairing a display label with a Material icon vector.
 * Both are fixed when the enum class initializes. getEntries returns the tabs in declaration
 * order.
 */
package hr.alronix.model;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArticleKt;
import androidx.compose.material.icons.filled.AccountCircleKt;
import androidx.compose.material.icons.filled.NotificationsActiveKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainTab {
    /**
     * Declaration order sets each constant's ordinal and the order getEntries returns, so
     * reordering these lines changes both.
     */
    SEARCH("Objave", ArticleKt.getArticle(Icons.AutoMirrored.Filled.INSTANCE)),
    FAVORITES("Favoriti", StarKt.getStar(Icons.Filled.INSTANCE)),
    TRACKING("Praćenja", NotificationsActiveKt.getNotificationsActive(Icons.Filled.INSTANCE)),
    ACCOUNT("Račun", AccountCircleKt.getAccountCircle(Icons.Filled.INSTANCE));

    private final String label;

    private final ImageVector icon;

    MainTab(String label, ImageVector icon) {
        this.label = label;
        this.icon = icon;
    }

    public final ImageVector getIcon() {
        return icon;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Built once from values(), so each getEntries call returns the same list instead of the fresh
     * array copy values() makes on every call.
     */
    private static final EnumEntries<MainTab> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MainTab> getEntries() {
        return $ENTRIES;
    }
}
