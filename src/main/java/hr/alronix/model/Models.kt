/*
 * Builds a readable label from a bit mask of notice events; each option pairs a power-of-two bit
 * with its label.
 */
package hr.alronix.model

val noticeEventOptions = listOf(
    1 to "Prijedlog za stečaj / predstečaj",
    2 to "Stečaj / predstečaj — sva pismena",
    4 to "Prijedlog za brisanje društva",
    8 to "Brisanje društva — sva pismena",
    16 to "Ovrhe — sva pismena",
)

/**
 * Zero yields the all-notices label; mask 5 selects bits 1 and 4, joining those two labels with "
 * · ".
 */
fun noticeEventSelection(mask: Int): String =
    if (mask == 0) "Sve objave" else noticeEventOptions
        .filter { mask and it.first != 0 }
        .joinToString(" · ") { it.second }
