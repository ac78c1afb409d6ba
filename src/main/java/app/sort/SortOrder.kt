/*
 * Compares comparable values in natural or reversed order, chosen by an integer direction, with
 * shared ascending and descending instances kept in the companion.
 */
package app.sort

import java.util.Comparator

class SortOrder(val direction: Int) : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = when (direction) {
        ASC -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Any direction other than ASC, including values beyond DESC, reverses to ASCENDING.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = when (direction) {
        ASC -> DESCENDING
        else -> ASCENDING
    }

    companion object {
        private const val ASC = 0
        private const val DESC = 1
        @JvmField
        val ASCENDING: SortOrder = SortOrder(ASC)
        @JvmField
        val DESCENDING: SortOrder = SortOrder(DESC)
    }
}
