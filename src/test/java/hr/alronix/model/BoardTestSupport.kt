package hr.alronix.model

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.board.BoardServer
import stubs.keystore.DeviceKeyStore

/** Starts the board stand-in, points the app at it and registers the device key store stand-in. */
fun startBoard(): BoardServer = BoardServer().also {
    // Registered again for every test, because each Robolectric test runs in its own class loader
    // (see register).
    DeviceKeyStore.register()
    // Set before the activity starts (rule order 0), so the app's requests reach this server's
    // random loopback port.
    System.setProperty("eoglasna.api.base", it.url)
}

/** Runs the main looper until [done] holds, as the app's coroutines resume there. */
fun awaitMain(what: String = "condition", done: () -> Boolean) {
    // The 15 s deadline is checked only after an idle and a check, so a condition that already
    // holds returns at once.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // Idling runs the queued main-thread work. The sleep gives request threads time to post
        // their results.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(5)
    }
}

/**
 * Accounts expected in board-data.json with these passwords. Both start unpaid until a test calls
 * makePaid.
 */
const val ANA = "ana@ured.example"
const val ANA_PASSWORD = "tajna-lozinka"
const val IVO = "ivo@ured.example"
const val IVO_PASSWORD = "druga-lozinka"

/** The board stand-in for one UI test, started before the app's activity (rule order 0). */
class BoardRule : ExternalResource() {
    lateinit var server: BoardServer

    override fun before() {
        // The default view-model factory is a process-wide singleton that keeps the first test's
        // Application; Robolectric makes a new one for every test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = startBoard()
    }

    override fun after() = server.close()
}

/** Waits until some node shows [text] (merged texts count), as the app's requests run on their own threads. */
fun ComposeTestRule.awaitText(text: String) =
    waitUntil(15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits until [text] is shown and gone again, as a snackbar is. */
fun ComposeTestRule.awaitSnackbar(text: String) {
    awaitText(text)
    // This wait matches the whole text, unlike awaitText, so longer texts that contain [text]
    // don't keep it waiting.
    waitUntil(15_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
}

/** Fills in and submits the top bar's login dialog. */
fun ComposeTestRule.submitLogin(email: String, password: String) {
    awaitText("Prijava")
    onNodeWithText("Prijava").performClick()
    onNodeWithText("E-adresa").performTextInput(email)
    onNodeWithText("Lozinka").performTextInput(password)
    onAllNodesWithText("Prijavi se").onLast().performClick()
}

/** Signs in through the login dialog and waits until its snackbar is gone. */
fun ComposeTestRule.signIn(email: String, password: String) {
    submitLogin(email, password)
    awaitSnackbar("Uspješno si prijavljen/a.")
}
