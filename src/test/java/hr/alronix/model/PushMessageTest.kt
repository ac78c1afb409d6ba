/*
 * Passes data messages to EOglasnaMessagingService and checks that a notification appears only
 * when the message's "proof" matches the signed-in session. Before each test, the notification
 * permission is granted, ANA signs in through a fresh AppViewModel, and the test waits for
 * pushEnabled, so the session holds a token. receive() builds the service and gives it a message
 * with a fixed notice uuid, title and body. shown lists what the shadow NotificationManager has
 * posted.
 */
package hr.alronix.model

import android.Manifest
import android.app.NotificationManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @get:Rule val board = BoardRule()
    private val app = ApplicationProvider.getApplicationContext<EOglasnaApplication>()
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val vm = AppViewModel(app)
        vm.login(ANA, ANA_PASSWORD)
        awaitMain("push enabled") { app.session.pushEnabled }
    }

    private fun receive(proof: String) = Robolectric.setupService(EOglasnaMessagingService::class.java).onMessageReceived(
        RemoteMessage(mapOf("proof" to proof, "notice_uuid" to "n-0004", "title" to "Novi pogodak", "body" to "Delta prijevoz j.d.o.o.")),
    )

    @Test
    fun aBoundMessageIsShownAndItsTapOpensTheNotice() {
        val token = app.session.token!!
        // The proof is the SHA-256 of the session token as lowercase hex, each byte written as two
        // digits.
        receive(MessageDigest.getInstance("SHA-256").digest(token.toByteArray()).joinToString("") { "%02x".format(it) })
        val notification = shown.single()
        assertEquals(PushSupport.CHANNEL, notification.channelId)
        // The tap's saved intent carries the notice uuid, and launching MainActivity with it opens
        // that notice, the same routing as for a launch intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("n-0004", tap.getStringExtra("notice_uuid"))

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val vm = ViewModelProvider(activity)[AppViewModel::class.java]
        awaitMain("notice") { vm.state.detail?.notice?.uuid == "n-0004" }
    }

    @Test
    fun anUnboundMessageShowsNothing() {
        // This proof has a hash's length but is not the token's hash, so nothing is posted.
        receive("0".repeat(64))
        assertTrue(shown.isEmpty())
    }
}
