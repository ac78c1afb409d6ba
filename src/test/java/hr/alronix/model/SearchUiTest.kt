/*
 * Drives the Objave screen of MainActivity under Robolectric against the BoardServer: boot, filter
 * validation, loading another page, and opening a detail and going back. BoardRule runs before the
 * compose rule, so the server is up when the activity starts.
 */
package hr.alronix.model

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasScrollAction
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test waits for this title as the sign that the first page has loaded. TrackingUiTest uses
 * it too.
 */
const val FIRST_TITLE = "Prijedlog za otvaranje stečajnog postupka – Alfa gradnja d.o.o."

@RunWith(RobolectricTestRunner::class)
class SearchUiTest {
    @get:Rule(order = 0) val board = BoardRule()
    @get:Rule(order = 1) val ui = createAndroidComposeRule<MainActivity>()


    @Test
    fun bootsToObjaveWithResults() {
        ui.awaitText(FIRST_TITLE)
        ui.onNodeWithText("Objave").assertIsDisplayed()
        ui.onNodeWithText("Prijava").assertIsDisplayed()
    }

    @Test
    fun filtersNarrowTheResultsAndABadOibIsRefused() {
        ui.awaitText(FIRST_TITLE)
        ui.onNodeWithText("Filtri").performClick()
        ui.onNodeWithText("OIB").performTextInput("123")
        // "Pretraži" appears more than once, and the button is the last one. An OIB that is too
        // short is refused, and the Filtri label then counts the one active filter.
        ui.onAllNodesWithText("Pretraži").onLast().performClick()
        ui.awaitText("OIB mora imati 11 znamenki.")

        ui.onNodeWithText("Filtri (1)").performClick()
        // The field is found by the text it now holds, then replaced with a full OIB, which gives
        // five results.
        ui.onNodeWithText("123").performTextReplacement("12345678901")
        ui.onAllNodesWithText("Pretraži").onLast().performClick()
        ui.awaitText("Ukupno 5 objava")
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        ui.awaitText(FIRST_TITLE)
        // The awaited publication date is expected only among the notices the second page appends.
        ui.onNode(hasScrollAction()).performScrollToNode(hasText("Učitaj još"))
        ui.onNodeWithText("Učitaj još").performClick()
        ui.awaitText("Objavljeno: 2026-11-18")
    }

    @Test
    fun aResultOpensItsDetailAndBackClosesIt() {
        ui.awaitText(FIRST_TITLE)
        ui.onNodeWithText(FIRST_TITLE).performClick()
        ui.awaitText("Otvori PDF")
        ui.onNodeWithText("Otvori PDF").assertIsDisplayed()
        // Back is found by its content description, and the list shows its ten notices again.
        ui.onNodeWithContentDescription("Natrag").performClick()
        ui.awaitText("Prikazano 10 objava")
    }
}
