/*
 * Holds fixed pieces of Compose UI as lambda properties of one object, so every screen that passes
 * one into a slot gets the same lambda instance on every recomposition instead of a new one. The
 * property type tells which slot a piece fits. A plain () -> Unit goes into title, label,
 * placeholder or icon parameters, a RowScope receiver matches a button's content slot, and a
 * LazyItemScope receiver matches a lazy list item. No piece keeps state, and appTitle composes
 * logoMark inside its own layout.
 */
package hr.alronix.model

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Static composable content shared by the screens in MainActivity.
internal object ComposableSingletons {
    /**
     * Small white bold mark used as the content of the rounded badge in appTitle; the 9 dp
     * horizontal and 5 dp vertical padding set the badge size around the text.
     */
    val logoMark: @Composable () -> Unit = {
        Text(text = "eO", modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp), color = Color.White, fontWeight = FontWeight.Bold)
    }
    /**
     * Header block with the badge on the left, then a two-line column holding the name and a
     * smaller 11 sp tagline, centred vertically against the badge.
     */
    val appTitle: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The Surface clips to 9 dp rounded corners and fills with BrandBlue, which is why
            // logoMark draws its text in white.
            Surface(shape = RoundedCornerShape(9.dp), color = BrandBlue, content = logoMark)
            // A fixed 10 dp gap keeps the badge from touching the text column.
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                Text(text = "eOglasna", color = TextDark, fontWeight = FontWeight.SemiBold)
                Text(text = "Objave. Praćenja. Rokovi.", color = Muted, fontSize = 11.sp)
            }
        }
    }
    /**
     * The RowScope receiver lets this lambda be passed straight to a button content slot, which
     * lays its children out in a row.
     */
    val signInText: @Composable RowScope.() -> Unit = {
        Text(text = "Prijava", color = BrandBlue, fontWeight = FontWeight.SemiBold)
    }
    /**
     * Larger variant of logoMark, with 28 dp by 18 dp padding around 36 sp text instead of 9 by 5
     * dp around default-size text.
     */
    val largeLogoMark: @Composable () -> Unit = {
        Text(text = "eO", modifier = Modifier.padding(horizontal = 28.dp, vertical = 18.dp), color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Bold)
    }
    val retryText: @Composable RowScope.() -> Unit = {
        Text(text = "Pokušaj ponovno")
    }
    val searchTitle: @Composable () -> Unit = {
        Text(text = "Pretraga")
    }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }
    /**
     * Icon, a 7 dp gap and the label sit in one row; the icon has no description because the text
     * beside it already names the action.
     */
    val searchButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        Spacer(modifier = Modifier.width(7.dp))
        Text(text = "Pretraži")
    }
    val deadlinesTitle: @Composable () -> Unit = {
        Text(text = "Rokovi")
    }
    /**
     * Unlike searchIcon, this icon carries a description, so it is announced when it is the only
     * content of its button.
     */
    val refreshIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = "Osvježi")
    }
    /**
     * The LazyItemScope receiver means this is the content of a single lazy list item, so the
     * empty message scrolls with the rest of the list.
     */
    val noResultsItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState("Nema objava za odabrane kriterije.")
    }
    val oibLabel: @Composable () -> Unit = {
        Text(text = "OIB")
    }
    val caseNumberLabel: @Composable () -> Unit = {
        Text(text = "Oznaka spisa")
    }
    val dateFromLabel: @Composable () -> Unit = {
        Text(text = "Datum od")
    }
    /**
     * The date fields show the pattern text as a placeholder rather than a label; the from and to
     * fields keep separate instances even though their text is the same.
     */
    val dateFromPlaceholder: @Composable () -> Unit = {
        Text(text = "GGGG-MM-DD")
    }
    val dateToLabel: @Composable () -> Unit = {
        Text(text = "Datum do")
    }
    val dateToPlaceholder: @Composable () -> Unit = {
        Text(text = "GGGG-MM-DD")
    }
    val resetFiltersText: @Composable RowScope.() -> Unit = {
        Text(text = "Poništi filtre")
    }
    /**
     * A section header item for the top of a lazy list, built from SectionHeader with a title and
     * a subtitle.
     */
    val favoritesHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader("Favoriti", "Tvoje spremljene javne objave")
    }
    /**
     * There is no description, so accessibility services skip this icon.
     */
    val decorativeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.NotificationsActive, contentDescription = null)
    }
    val historyIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.History, contentDescription = null)
    }
    val addIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "Novo praćenje")
    }
    val noWatchesItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState("Nema spremljenih praćenja. Dodaj prvo pravilo.")
    }
    val noMatchesItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState("Još nema pronađenih pogodaka.")
    }
    /**
     * The Unicode escapes are resolved by Kotlin at compile time, so the rendered text matches the
     * literal characters used elsewhere in this object.
     */
    val deleteText: @Composable RowScope.() -> Unit = {
        Text(text = "Obri\u0161i")
    }
    val cancelDeleteText: @Composable RowScope.() -> Unit = {
        Text(text = "Odustani")
    }
    val deleteWatchTitle: @Composable () -> Unit = {
        Text(text = "Obri\u0161i pra\u0107enje?")
    }
    val editIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = "Uredi"
        )
    }
    /**
     * The tint is read from MaterialTheme.colorScheme.error each time the icon composes, so it
     * follows the current theme's error colour rather than a fixed value.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "Obriši",
            tint = MaterialTheme.colorScheme.error
        )
    }
    val accountHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader("Moj račun", "Pristup, sigurnost i ured")
    }
    val downloadUpdateText: @Composable RowScope.() -> Unit = {
        Text(text = "Preuzmi novu verziju")
    }
    /**
     * Logout content is an icon, an 8 dp spacer and the label; the gap differs from 7 dp in
     * searchButtonContent and 6 dp in the PDF and source buttons.
     */
    val logoutButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Logout, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Odjavi se")
    }
    val enableNotificationsText: @Composable RowScope.() -> Unit = {
        Text(text = "Uključi obavijesti na ovom uređaju")
    }
    val notificationSettingsText: @Composable RowScope.() -> Unit = {
        Text(text = "Android postavke obavijesti")
    }
    /**
     * signInButtonText and loginSubmitText render identical text but are separate lambdas, so each
     * call site can be changed on its own.
     */
    val signInButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Prijavi se")
    }
    val loginSubmitText: @Composable RowScope.() -> Unit = {
        Text(text = "Prijavi se")
    }
    val cancelLoginText: @Composable RowScope.() -> Unit = {
        Text(text = "Odustani")
    }
    val loginTitle: @Composable () -> Unit = {
        Text(text = "Prijava u eOglasna")
    }
    val emailLabel: @Composable () -> Unit = {
        Text(text = "E-adresa")
    }
    val passwordLabel: @Composable () -> Unit = {
        Text(text = "Lozinka")
    }
    val forgotPasswordText: @Composable RowScope.() -> Unit = {
        Text(text = "Zaboravljena lozinka?")
    }
    val requestAccessText: @Composable RowScope.() -> Unit = {
        Text(text = "Zatraži pristup")
    }
    val sendInstructionsText: @Composable RowScope.() -> Unit = {
        Text(text = "Pošalji upute")
    }
    val cancelResetText: @Composable RowScope.() -> Unit = {
        Text(text = "Odustani")
    }
    val resetPasswordTitle: @Composable () -> Unit = {
        Text(text = "Obnova lozinke")
    }
    val accountEmailLabel: @Composable () -> Unit = {
        Text(text = "E-adresa računa")
    }
    val saveAccountText: @Composable RowScope.() -> Unit = {
        Text(text = "Spremi")
    }
    val cancelAccountText: @Composable RowScope.() -> Unit = {
        Text(text = "Odustani")
    }
    val changePasswordLabel: @Composable () -> Unit = {
        Text(text = "Promijeni lozinku")
    }
    /**
     * The close icon carries a description, so it is announced when it is the only content of its
     * button.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Close, contentDescription = "Zatvori")
    }
    val nameLabel: @Composable () -> Unit = {
        Text(text = "Naziv")
    }
    val keywordsLabel: @Composable () -> Unit = {
        Text(text = "Ključne riječi")
    }
    val watchOibLabel: @Composable () -> Unit = {
        Text(text = "OIB")
    }
    val watchCaseNumberLabel: @Composable () -> Unit = {
        Text(text = "Oznaka spisa")
    }
    val testText: @Composable RowScope.() -> Unit = {
        Text(text = "Testiraj")
    }
    val saveWatchText: @Composable RowScope.() -> Unit = {
        Text(text = "Spremi")
    }
    /**
     * This icon and shareIcon are tinted white explicitly, overriding the content colour the
     * enclosing component would otherwise supply.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Natrag",
            tint = Color.White
        )
    }
    val shareIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = "Podijeli",
            tint = Color.White
        )
    }
    /**
     * An icon without a description, a 6 dp gap and the label, the same layout as
     * sourceButtonContent.
     */
    val openPdfButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.PictureAsPdf,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "Otvori PDF")
    }
    val sourceButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null)
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "Izvor")
    }
    /**
     * Unlike the other list headers, this one is plain bold 19 sp text rather than SectionHeader,
     * so it has no subtitle.
     */
    val allDetailsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Svi podaci objave", fontSize = 19.sp, fontWeight = FontWeight.Bold)
    }
}
