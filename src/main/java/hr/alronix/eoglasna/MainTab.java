package hr.alronix.eoglasna;

import y5.a_2;

import y6.b_2;

/**
 * Declaration order fixes the order of values() and so of getEntries(); reordering constants
 * changes that sequence.
 */
enum MainTab {
    SEARCH("Objave", b_2.t()),
    FAVORITES("Favoriti", v9.d_2.B()),
    TRACKING("Praćenja", v9.l_2.C()),
    ACCOUNT("Račun", a_2.w());

    private final String label;

    private final x1.f_2 icon;

    /**
     * Each icon is obtained once, when the enum class is initialised, and shared by every use of
     * the constant.
     */
    MainTab(String label, x1.f_2 icon) {
        this.label = label;
        this.icon = icon;
    }

    public final x1.f_2 getIcon() {
        return icon;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Built once from values(), which returns a fresh array per call, so callers reuse this list.
     */
    private static final n8.a_2 $ENTRIES = a_2.o(values());

    public static n8.a_2 getEntries() {
        return $ENTRIES;
    }
}
