package hr.alronix.model

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Hosts the Compose UI backed by [AppViewModel]. */
class MainActivity : ComponentActivity() {
    private val model: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bars are drawn edge-to-edge.
        enableEdgeToEdge()
        // Routing runs before setContent, so a notice requested at launch is already open in the
        // model on first composition. A recreated activity (saved state present) routed it already.
        if (savedInstanceState == null) route(intent)
        setContent(content = ActivityFunction2(this, 1) as @Composable () -> Unit)
    }

    companion object {
        @JvmStatic
        @Composable
        fun composeScreen(activity: MainActivity): Unit? {
            val palette = lightColorScheme(
                primary = BrandBlue,
                onPrimary = Color.White,
                primaryContainer = Color(0xFFE8EEF7),
                onPrimaryContainer = BrandBlue,
                secondary = Blue,
                secondaryContainer = Color(0xFFE8EEF7),
                onSecondaryContainer = BrandBlue,
                tertiaryContainer = Color(0xFFE8EEF7),
                background = AppBackground,
                surface = Color.White,
                onSurface = TextDark,
                surfaceVariant = Color(0xFFE8EEF7),
                error = Color(0xFFB42318),
                outline = Color(0xFFCBD5E1),
                outlineVariant = Color(0xFFCBD5E1),
                surfaceContainerHigh = Color(0xFFF8FAFC),
                surfaceContainerHighest = Color(0xFFE8EEF7),
            )
            // Colours not listed in the palette keep the lightColorScheme defaults.
            MaterialTheme(colorScheme = palette, content = ActivityFunction2(activity, 0) as @Composable () -> Unit)
            return null
        }

        @JvmStatic
        @Composable
        fun composeContent(activity: MainActivity): Unit? {
            EOglasnaApp(activity.model)
            return null
        }
    }

    // New intents delivered to an already-open activity are routed here.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent() in step with the one just routed; without
        // it, later reads would still see the launch intent.
        setIntent(intent)
        route(intent)
    }

    override fun onResume() {
        super.onResume()
        // Notifications are synced on every resume, including returns from the background, not
        // only on first creation.
        model.syncNotifications()
    }

    /** Opens the notice named in a notification extra and a trusted update link, if present. */
    private fun route(intent: Intent?) {
        // The notice id is dropped when longer than 64 characters, so an oversized extra never
        // reaches openNotice.
        intent?.getStringExtra("notice_uuid")?.takeIf { it.length <= 64 }
            ?.let { model.openNotice(it) }
        // The update link opens only when AppLinks.trustedUpdate accepts it; any other value is
        // ignored.
        intent?.getStringExtra("upgrade_url")
            ?.takeIf { AppLinks.trustedUpdate(it) }?.let { openUrl(this, it) }
    }
}
