/*
 * Drives the whole MainActivity through Compose test actions under Robolectric to check the
 * account screen, the sign-in, forgot-password and change-password dialogs, a settings switch,
 * device notifications and the update check. BoardRule has order 0, so it wraps the compose rule:
 * it resets the view-model factory and starts the server before the activity launches, and closes
 * the server after the activity is gone. Results come back from requests on other threads, so each
 * step that depends on the server waits through awaitText or awaitSnackbar rather than asserting
 * at once.
 */
package hr.alronix.model

import android.Manifest
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Račun, the sign-in dialogs and notifications. */
@RunWith(RobolectricTestRunner::class)
class AccountUiTest {
    @get:Rule(order = 0) val board = BoardRule()
    @get:Rule(order = 1) val ui = createAndroidComposeRule<MainActivity>()

    /**
     * Opens the Račun tab, waits for its heading, then scrolls until a node with [scrollTo] text
     * is in view, because the controls a test clicks next can sit below the screen. onNode fails
     * unless exactly one node has a scroll action.
     */
    private fun openAccount(scrollTo: String) {
        ui.onNodeWithText("Račun").performClick()
        ui.awaitText("Moj račun")
        ui.onNode(hasScrollAction()).performScrollToNode(hasText(scrollTo))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndARightOneSignsIn() {
        // The wrong password leaves the dialog open with its error. The password field is replaced
        // rather than typed into, so the old text is not kept. More than one node shows "Prijavi
        // se", and the dialog's button is the last one found.
        ui.submitLogin(ANA, "kriva")
        ui.awaitText("Pogrešna e-adresa ili lozinka.")
        ui.onNodeWithText("Lozinka").performTextReplacement(ANA_PASSWORD)
        ui.onAllNodesWithText("Prijavi se").onLast().performClick()
        // Waiting until the snackbar is gone keeps the next click from happening while it is still
        // shown.
        ui.awaitSnackbar("Uspješno si prijavljen/a.")
        // The signed-in address only appears once the account has loaded. The office name is then
        // expected on the same screen.
        openAccount(ANA)
        ui.awaitText("Odvjetnički ured Horvat")
    }

    @Test
    fun forgotPasswordShowsItsMessage() {
        // The top-bar entry is awaited first, because the activity may still be booting.
        ui.awaitText("Prijava")
        ui.onNodeWithText("Prijava").performClick()
        ui.onNodeWithText("Zaboravljena lozinka?").performClick()
        ui.onNodeWithText("E-adresa računa").performTextInput(ANA)
        ui.onNodeWithText("Pošalji upute").performClick()
        // The message repeats the address that was entered, so this also checks that the address
        // reached the reply.
        ui.awaitText("Ako račun postoji, upute su poslane na $ANA.")
    }

    @Test
    fun logoutSignsOut() {
        ui.signIn(ANA, ANA_PASSWORD)
        openAccount("Odjavi se")
        ui.onNodeWithText("Odjavi se").performClick()
        ui.awaitText("Odjavljen/a si.")
        // Two texts are expected: the sign-out notice and the signed-out prompt shown in place of
        // the account.
        ui.awaitText("Prijavi se za pregled računa.")
    }

    @Test
    fun changePasswordSignsOut() {
        ui.signIn(ANA, ANA_PASSWORD)
        openAccount("Promijeni lozinku")
        ui.onNodeWithText("Promijeni lozinku").performClick()
        ui.onNodeWithText("Trenutačna lozinka").performTextInput(ANA_PASSWORD)
        ui.onNodeWithText("Nova lozinka").performTextInput("nova-lozinka-1")
        ui.onNodeWithText("Spremi").performClick()
        ui.awaitText("Lozinka je promijenjena. Prijavi se ponovno.")
        // A password change ends the session, so the same signed-out prompt as after logout has to
        // appear.
        ui.awaitText("Prijavi se za pregled računa.")
    }

    @Test
    fun aSettingsSwitchIsSaved() {
        ui.signIn(ANA, ANA_PASSWORD)
        openAccount("Dnevni sažetak")
        // Index 3 counts toggleable nodes in the order they are composed. Adding or moving a
        // switch above it changes which setting gets flipped. assertIsOn throws rather than
        // returning false, so runCatching lets waitUntil retry until the saved state shows.
        ui.onAllNodes(isToggleable())[3].performClick()
        ui.waitUntil(15_000) { runCatching { ui.onAllNodes(isToggleable())[3].assertIsOn() }.isSuccess }
    }

    @Test
    fun enablingNotificationsRegistersThisDevice() {
        // The permission is granted on the shadow application first, so the enable flow's
        // permission check passes.
        shadowOf(ApplicationProvider.getApplicationContext<EOglasnaApplication>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ui.signIn(ANA, ANA_PASSWORD)
        openAccount("Uključi obavijesti na ovom uređaju")
        // The card is taller than this small screen: its last buttons come into view a swipe further.
        ui.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 150f) }
        ui.onNodeWithText("Uključi obavijesti na ovom uređaju").performClick()
        ui.awaitText("Uređaj je povezan za obavijesti.")
        // The Firebase token of this device must be the only token the server stored under key 1L.
        assertEquals(setOf(FirebaseMessaging.getInstance().getToken().result), board.server.devices[1L])
    }

    @Test
    fun checkUpdateShowsItsMessage() {
        ui.signIn(ANA, ANA_PASSWORD)
        openAccount("Provjeri nadogradnju")
        ui.onNodeWithText("Provjeri nadogradnju").performClick()
        // The test expects the server's config to name a newer build than the app's, so the check
        // reports one.
        ui.awaitText("Dostupna je nova verzija. Preuzmi je preko gumba u računu.")
    }
}
