/*
 * Launches MainActivity with Robolectric from an intent carrying a "notice_uuid" extra and checks
 * that the notice opens exactly once. BoardRule resets the view-model factory and starts the
 * server before each test. ViewModelProvider on the activity returns the instance the activity
 * itself uses, so the test can poll its state.
 */
package hr.alronix.model

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchIntentUiTest {
    @get:Rule val board = BoardRule()

    @Test
    fun aLaunchIntentWithNoticeUuidOpensThatNotice() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("notice_uuid", "n-0007")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[AppViewModel::class.java]
        awaitMain("notice") { vm.state.detail?.notice?.uuid == "n-0007" }
    }

    @Test
    fun aRecreatedActivityDoesNotRouteItsLaunchIntentAgain() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("notice_uuid", "n-0007")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val vm = ViewModelProvider(controller.get())[AppViewModel::class.java]
        awaitMain("notice") { vm.state.detail != null && !vm.state.loading }
        // The detail is closed before recreate, so a detail seen afterwards could only come from
        // routing the intent again.
        vm.closeNotice()
        // A rotation recreates the activity with the same launch intent and the same model.
        controller.recreate()
        val recreated = ViewModelProvider(controller.get())[AppViewModel::class.java]
        // Waiting for loading to end gives a repeated open time to finish before the null check.
        awaitMain("idle") { !recreated.state.loading }
        assertNull(recreated.state.detail)
    }
}
