/*
 * Lays out a hit's text inside a padded column. It shows the trigger name in blue and then the
 * title, falling back to the uuid. The issuer and hit reason follow only when present, both in the
 * Muted colour at smaller sizes.
 */
package hr.alronix.model

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.TrackingScreenHitCardContent(hit: Hit) {
    // The 14dp padding keeps the text away from the card's edges.
    Column(Modifier.padding(14.dp)) {
        Text(hit.triggerName, color = Color(0xFF1D4ED8), fontWeight = FontWeight.SemiBold)
        // Falls back to the uuid when the notice has no title
        Text(hit.title ?: hit.uuid, fontWeight = FontWeight.Medium)
        // Read into a local so the null check smart-casts it to a non-null String for Text.
        val issuer = hit.issuer
        if (issuer != null) {
            Text(issuer, color = Muted, fontSize = 13.sp)
        }
        // When the hit has no reason, no Text is emitted at all, rather than a blank line.
        val hitReason = hit.hitReason
        if (hitReason != null) {
            Text(hitReason, color = Muted, fontSize = 12.sp)
        }
    }
}
