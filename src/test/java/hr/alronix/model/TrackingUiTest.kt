/*
 * Drives the Favoriti and Praćenja tabs of MainActivity. A free account is refused on both. A paid
 * account favorites a notice, creates, tests, switches off and deletes a tracking rule, and opens
 * a hit. signInPaid marks ANA paid on the server before the sign-in dialog, so the account has Pro
 * from the start. saveRule holds the shared steps up to a saved rule.
 */
package hr.alronix.model

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favoriti and Praćenja. */
@RunWith(RobolectricTestRunner::class)
class TrackingUiTest {
    @get:Rule(order = 0) val board = BoardRule()
    @get:Rule(order = 1) val ui = createAndroidComposeRule<MainActivity>()

    private fun signInPaid() {
        board.server.makePaid(ANA)
        ui.signIn(ANA, ANA_PASSWORD)
    }

    @Test
    fun aFreeUserIsRefusedOnBothTabs() {
        // IVO is never made paid. Favoriti refuses with a snackbar, while the Praćenja refusal
        // stays on the tab, so it is awaited as text.
        ui.signIn(IVO, IVO_PASSWORD)
        ui.onNodeWithText("Favoriti").performClick()
        ui.awaitSnackbar("Ova funkcija dostupna je Pro korisnicima.")
        ui.onNodeWithText("Praćenja").performClick()
        ui.awaitText("Ova funkcija dostupna je Pro korisnicima.")
    }

    @Test
    fun aPaidUserFavoritesANoticeFromItsDetail() {
        signInPaid()
        // Matched as a substring, since the card's texts can be merged into one node.
        ui.onNodeWithText(FIRST_TITLE, substring = true).performClick()
        ui.awaitText("Otvori PDF")
        ui.onNodeWithContentDescription("Favorit").performClick()
        ui.awaitSnackbar("Dodano u favorite.")
        ui.onNodeWithContentDescription("Natrag").performClick()
        ui.onNodeWithText("Favoriti").performClick()
        ui.awaitText("Tvoje spremljene javne objave")
        ui.awaitText(FIRST_TITLE)
    }

    /** Opens the rule editor on Praćenja and fills in a name and keywords; [beforeSave] runs before Spremi. */
    private fun saveRule(name: String, keywords: String, beforeSave: () -> Unit = {}) {
        // "Pravila (" is the start of the rules header, so the wait passes whatever the count is.
        // Both keyword sets used by the tests give five hits, which the row shows after saving.
        signInPaid()
        ui.onNodeWithText("Praćenja").performClick()
        ui.awaitText("Pravila (")
        ui.onNodeWithContentDescription("Novo praćenje").performClick()
        ui.onNodeWithText("Naziv").performTextInput(name)
        ui.onNodeWithText("Ključne riječi").performTextInput(keywords)
        beforeSave()
        ui.onNodeWithText("Spremi").performClick()
        ui.awaitText("$keywords · pogodaka: 5")
        ui.awaitSnackbar("Praćenje je spremljeno.")
    }

    @Test
    fun aPaidUserCreatesTestsSwitchesOffAndDeletesARule() {
        // Testiraj runs before saving and shows the preview count.
        saveRule("Delta", "delta") {
            ui.onNodeWithText("Testiraj").performClick()
            ui.awaitText("Test: 5 objava")
        }
        // The rule's switch is the only toggleable node on screen. assertIsOff throws until the
        // switch is off, so the wait retries it.
        ui.onNode(isToggleable()).performClick()
        ui.waitUntil(15_000) { runCatching { ui.onNode(isToggleable()).assertIsOff() }.isSuccess }

        ui.onNodeWithContentDescription("Obriši").performClick()
        // The first click hits the delete icon, found by content description. The second hits the
        // confirmation dialog's button, found by its text.
        ui.onNodeWithText("Obriši").performClick()
        ui.awaitText("Nema spremljenih praćenja")
    }

    @Test
    fun aHitOpensItsNotice() {
        saveRule("Eko", "eko farma")
        // Pogoci lists hits labelled by rule name, and the first one opens its notice.
        ui.onNodeWithText("Pogoci").performClick()
        ui.awaitText("Pravilo „Eko”")
        ui.onAllNodesWithText("Pravilo „Eko”", substring = true)[0].performClick()
        ui.awaitText("Otvori PDF")
        ui.awaitText("Eko farma d.o.o.")
    }
}
