package hr.alronix.model

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.board.BoardServer
import stubs.keystore.DeviceKeyStore

/** Starts the board stand-in, points the app at it and registers the device key store stand-in. */
fun startBoard(): BoardServer = BoardServer().also {
    DeviceKeyStore.register()
    System.setProperty("eoglasna.api.base", it.url)
}

/** Runs the main looper until [done] holds, as the app's coroutines resume there. */
fun awaitMain(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(5)
    }
}

const val ANA = "ana@ured.example"
const val ANA_PASSWORD = "tajna-lozinka"

/** The board stand-in for the UI tests, one for the whole run, pointed at before the app's activity starts (rule order 0). */
class BoardRule : ExternalResource() {
    val server get() = shared
    override fun before() {
        DeviceKeyStore.register()
        System.setProperty("eoglasna.api.base", shared.url)
    }

    private companion object {
        val shared by lazy { BoardServer() }
    }
}
