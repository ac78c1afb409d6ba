package hr.alronix.model

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

const val FIRST_TITLE = "Prijedlog za otvaranje stečajnog postupka – Alfa gradnja d.o.o."

@RunWith(RobolectricTestRunner::class)
class SearchUiTest {
    @get:Rule(order = 0) val board = BoardRule()
    @get:Rule(order = 1) val ui = createAndroidComposeRule<MainActivity>()

    private fun awaitText(text: String) = ui.waitUntil(15_000) { ui.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun bootsToObjaveWithResults() {
        awaitText(FIRST_TITLE)
        ui.onNodeWithText("Objave").assertIsDisplayed()
        ui.onNodeWithText("Prijava").assertIsDisplayed()
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        awaitText(FIRST_TITLE)
        ui.onNode(hasScrollAction()).performScrollToNode(hasText("Učitaj još"))
        ui.onNodeWithText("Učitaj još").performClick()
        awaitText("Objavljeno: 2026-11-18")
    }

    @Test
    fun aResultOpensItsDetailAndBackClosesIt() {
        awaitText(FIRST_TITLE)
        ui.onNodeWithText(FIRST_TITLE).performClick()
        awaitText("Otvori PDF")
        ui.onNodeWithText("Otvori PDF").assertIsDisplayed()
        ui.onNodeWithContentDescription("Natrag").performClick()
        awaitText("Prikazano 10 objava")
    }
}
