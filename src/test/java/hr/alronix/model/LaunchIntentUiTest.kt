package hr.alronix.model

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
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
}
