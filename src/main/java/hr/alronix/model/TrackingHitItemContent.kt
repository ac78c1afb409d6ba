/*
 * Renders one Hit of a lazy list as a clickable white card. The list calls it with an item index,
 * it looks up the hit at that index and draws its text, and tapping the card asks the view model
 * to open that hit's notice.
 */
package hr.alronix.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TrackingHitItemContent(
    private val items: List<Hit>,
    private val vm: AppViewModel,
) : @Composable
    (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val hit = items[index]
        // Keyed on vm and hit, so the click action is rebuilt only when either one changes.
        val openNotice = remember(vm, hit) { TrackingScreenOpenNoticeAction(vm, hit) }
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = openNotice),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            TrackingScreenHitCardContent(hit)
        }
    }
}
