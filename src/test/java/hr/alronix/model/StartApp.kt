package hr.alronix.model

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the board stand-in and the app as the launcher starts it,
 * lets it boot, and writes what the first screen shows to target/start (texts and a PNG).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule(order = 0) val board = BoardRule()
    @get:Rule(order = 1) val ui = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // The rule starts MainActivity with the launcher's intent (ACTION_MAIN, CATEGORY_LAUNCHER).
        run {
            // Any text containing "objava" counts as booted, as the result summary contains it.
            ui.waitUntil(30_000) { ui.onAllNodesWithText("objava", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // The path is relative to the working directory, so the output lands wherever the test
            // task runs.
            val out = File("target/start").apply { mkdirs() }
            File(out, "first-screen.txt").writeText(ui.onAllNodes(isRoot()).onFirst().printToString())
            ui.activity.let { activity ->
                val view = activity.window.decorView
                // NATIVE graphics mode makes this draw real pixels. The qualifiers fix the size:
                // 411×891 dp at xhdpi is 822×1782 px.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("First screen written to ${out.absolutePath}/first-screen.txt and first-screen.png")
        }
    }
}
