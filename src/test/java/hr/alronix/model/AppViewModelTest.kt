/*
 * Tests AppViewModel directly, with no UI, against a BoardServer started for each test. Each test
 * calls view-model methods and then polls vm.state through awaitMain, which idles the main looper
 * until a condition holds or 15 seconds pass. boot() starts the server before building the view
 * model, so its bootstrap requests have somewhere to go, and waits until booting ends; stop()
 * closes the server. Assertions read vm.state, the application's session (token, pushEnabled,
 * deviceToken) and what the server recorded (mails, devices). Most waits also require loading to
 * be false, so a later check does not read a request that is still running.
 */
package hr.alronix.model

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.board.BoardServer

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    private lateinit var board: BoardServer
    private lateinit var app: EOglasnaApplication
    private lateinit var vm: AppViewModel

    @Before
    fun boot() {
        board = startBoard()
        app = ApplicationProvider.getApplicationContext()
        // Built directly rather than through ViewModelProvider, so the model is tied to no
        // activity and the factory reset in BoardRule is not needed.
        vm = AppViewModel(app)
        // Boot must finish first, or a test's own request could race the first page load.
        awaitMain("boot") { !vm.state.booting }
    }

    @After
    fun stop() = board.close()

    /**
     * With [paid], ANA is made paid on the server before login, so the user the login returns
     * already has Pro. The wait needs both a user and no loading.
     */
    private fun signIn(paid: Boolean = false) {
        if (paid) board.makePaid(ANA)
        vm.login(ANA, ANA_PASSWORD)
        awaitMain("sign-in") { vm.state.user != null && !vm.state.loading }
    }

    /**
     * Waits for both loading flags, the one for a fresh search and the one for a further page.
     */
    private fun awaitIdle() = awaitMain("idle") { !vm.state.loading && !vm.state.loadingMore }

    @Test
    fun bootLoadsConfigAndTheFirstPage() {
        assertNotNull(vm.state.config)
        assertNull(vm.state.user)
        // Ten notices with hasMore true means boot fetched one full page and the server holds
        // more.
        assertEquals(10, vm.state.notices.size)
        assertTrue(vm.state.hasMore)
        assertNull(vm.state.error)
    }

    @Test
    fun failedBootLeavesAnError() {
        // Closing the server makes the retried bootstrap fail. The test expects the fixed
        // unavailable message, not an exception text.
        board.close()
        vm.retryBootstrap()
        awaitMain("failed boot") { !vm.state.booting && vm.state.error != null }
        assertEquals("Poslužitelj trenutačno nije dostupan.", vm.state.error)
    }

    @Test
    fun searchFiltersAndPages() {
        // Five notices on the server share this OIB, and they fit on one page, so hasMore is
        // false.
        vm.setFilters(SearchFilters(oib = "12345678901"))
        vm.search()
        awaitIdle()
        assertEquals(5, vm.state.notices.size)
        assertTrue(vm.state.notices.all { it.oib == "12345678901" })
        assertFalse(vm.state.hasMore)

        vm.setFilters(SearchFilters())
        vm.search()
        awaitIdle()
        // With reset = false the next page is requested. Twenty notices with twenty distinct uuids
        // show that page 2 was appended to page 1, neither replacing nor repeating it.
        vm.search(reset = false)
        awaitMain("page 2") { vm.state.page == 2 && !vm.state.loadingMore }
        assertEquals(20, vm.state.notices.size)
        assertEquals(20, vm.state.notices.map { it.uuid }.toSet().size)
    }

    @Test
    fun searchRejectsBadInputBeforeAnyRequest() {
        // Each case clears the earlier error first, so each assertion sees only its own input's
        // message. "a b c" is five characters long yet refused; the OIB has 12 digits; the date
        // has month 13.
        fun errorFor(filters: SearchFilters): String? {
            vm.consumeError(); vm.setFilters(filters); vm.search(); return vm.state.error
        }
        assertEquals("Za tekstualnu pretragu unesi najmanje 3 znaka.", errorFor(SearchFilters(query = "a b c")))
        assertEquals("OIB mora imati 11 znamenki.", errorFor(SearchFilters(oib = "123456789012")))
        assertEquals("Datum upiši u obliku GGGG-MM-DD.", errorFor(SearchFilters(dateTo = "2026-13-01")))
        // loading is still false, so all three inputs were refused before any request began.
        assertFalse(vm.state.loading)
    }

    @Test
    fun openNoticeShowsItsDetail() {
        vm.openNotice("n-0003")
        awaitMain("detail") { vm.state.detail != null }
        assertEquals("n-0003", vm.state.detail!!.notice.uuid)
        // closeNotice clears the detail at once: the null is checked without waiting.
        vm.closeNotice()
        assertNull(vm.state.detail)
    }

    @Test
    fun loginChecksInputAndCredentialsThenLogoutSignsOut() {
        // A malformed address is refused without waiting, so it is checked before any request. A
        // wrong password is refused by the server and stores no token.
        vm.login("not-an-email", "x")
        assertEquals("Unesi valjanu e-adresu i lozinku.", vm.state.loginError)
        vm.login(ANA, "kriva")
        awaitMain("refusal") { vm.state.loginError == "Pogrešna e-adresa ili lozinka." }
        assertNull(app.session.token)

        signIn()
        assertEquals("Uspješno si prijavljen/a.", vm.state.message)
        assertNotNull(app.session.token)

        vm.logout()
        awaitMain("logout") { vm.state.message == "Odjavljen/a si." }
        assertNull(vm.state.user)
        assertNull(app.session.token)
    }

    @Test
    fun forgotPasswordSendsInstructions() {
        // The address is passed with spaces around it; the server recording exactly ANA shows they
        // are trimmed before sending.
        vm.forgot(" $ANA ")
        awaitMain("forgot") { vm.state.message != null }
        assertEquals(listOf(ANA), board.mails)
    }

    @Test
    fun changePasswordEndsTheSession() {
        signIn()
        // A wrong current password keeps the session. The right one ends it: the user goes away
        // and the token is cleared.
        vm.changePassword("kriva", "nova-lozinka-1")
        awaitMain("refusal") { vm.state.error == "Trenutačna lozinka nije točna." }
        vm.changePassword(ANA_PASSWORD, "nova-lozinka-1")
        awaitMain("change") { vm.state.user == null }
        assertEquals("Lozinka je promijenjena. Prijavi se ponovno.", vm.state.message)
        assertNull(app.session.token)
    }

    @Test
    fun favoritesAreForProUsersOnly() {
        // A free user is refused. After the server marks ANA paid, refreshAccount reads the user
        // again, so Pro is granted without a new sign-in. The favorite then shows both in the
        // loaded list and in loadFavorites.
        signIn()
        vm.toggleFavorite("n-0001")
        awaitMain("refusal") { vm.state.error == "Ova funkcija dostupna je Pro korisnicima." }

        board.makePaid(ANA)
        vm.refreshAccount()
        awaitMain("pro") { vm.state.user?.canUsePro == true && !vm.state.loading }
        vm.toggleFavorite("n-0001")
        awaitMain("favorite") { vm.state.message == "Dodano u favorite." }
        assertTrue(vm.state.notices.first { it.uuid == "n-0001" }.isFavorite)
        vm.loadFavorites()
        awaitMain("favorites") { vm.state.favorites.isNotEmpty() }
        assertEquals(listOf("n-0001"), vm.state.favorites.map { it.uuid })
    }

    @Test
    fun trackingRulesArePreviewedSavedToggledAndDeleted() {
        signIn(paid = true)
        val body = TriggerBody(name = "Alfa", queryText = "alfa", sourceType = "stecaj")
        var preview: List<NoticeCard>? = null
        // The preview hands its cards to the callback without saving anything. Lowercase "alfa"
        // still matches titles with "Alfa".
        vm.previewTrigger(body) { preview = it }
        awaitMain("preview") { preview != null }
        assertTrue(preview!!.isNotEmpty())
        assertTrue(preview!!.all { "Alfa" in it.title && it.sourceType == "stecaj" })

        vm.saveTrigger(body)
        awaitMain("saved") { vm.state.triggers.isNotEmpty() && !vm.state.loading }
        // The saved rule keeps the query as typed. Its hit total and the hits list both match the
        // preview count.
        val saved = vm.state.triggers.single()
        assertEquals("alfa", saved.queryText)
        assertEquals(preview!!.size, saved.hitsTotal)
        assertEquals(preview!!.size, vm.state.hits.size)

        vm.toggleTrigger(saved.id)
        // enabled is an integer, 0 meaning off. Switching the rule off empties the hits list.
        awaitMain("off") { vm.state.triggers.single().enabled == 0 && !vm.state.loading }
        assertTrue(vm.state.hits.isEmpty())
        vm.deleteTrigger(saved.id)
        awaitMain("deleted") { vm.state.triggers.isEmpty() && !vm.state.loading }
    }

    @Test
    fun trackingSurvivesANetworkError() {
        signIn(paid = true)
        // The search that sign-in starts ends first, so its outcome cannot replace the error.
        vm.search()
        awaitIdle()
        board.close()
        // With the server closed, loading the tracking data fails. The test expects the tracking
        // error and loading reset to false, not a stuck spinner.
        vm.loadTracking()
        awaitMain("error") { vm.state.error == "Praćenja trenutačno nije moguće učitati." }
        assertFalse(vm.state.loading)
    }

    @Test
    fun refreshAccountLoadsTheOffice() {
        signIn(paid = true)
        vm.refreshAccount()
        awaitMain("office") { vm.state.office != null && !vm.state.loading }
        // The office is read as JSON, and its name field comes back through asString.
        assertEquals("Odvjetnički ured Horvat", vm.state.office!!["name"].asString)
    }

    @Test
    fun checkUpdateTellsOfANewerVersion() {
        // No sign-in is needed for the update check.
        vm.checkUpdate()
        awaitMain("update") { vm.state.message != null }
        assertEquals("Dostupna je nova verzija. Preuzmi je preko gumba u računu.", vm.state.message)
    }

    @Test
    fun notificationSettingsLoadAndSave() {
        signIn()
        // Sign-in loads the notification settings, and the session's pushEnabled turning true
        // marks that they arrived. notifyHits starts on.
        awaitMain("settings") { app.session.pushEnabled }
        assertTrue(vm.state.notificationSettings.notifyHits)
        // The saved copy changes two fields at once, and both are expected back.
        vm.saveNotifications(vm.state.notificationSettings.copy(notifyHits = false, notifyDigest = true))
        awaitMain("saved") { !vm.state.notificationSettings.notifyHits }
        assertTrue(vm.state.notificationSettings.notifyDigest)
    }

    @Test
    fun enablingNotificationsRegistersThisDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn()
        awaitMain("settings") { app.session.pushEnabled }
        vm.enableDeviceNotifications()
        awaitMain("registered") { vm.state.notificationReady }
        val token = FirebaseMessaging.getInstance().getToken().result
        // The Firebase token must be the only one stored under key 1L and must also be kept in the
        // session.
        assertEquals(setOf(token), board.devices[1L])
        assertEquals(token, app.session.deviceToken)
    }

    @Test
    fun unauthorizedAnswerEndsTheSession() {
        signIn()
        // Overwriting the token makes the next request unauthorized. The test expects the user
        // dropped, the token cleared and the expiry error shown.
        app.session.token = "stale"
        vm.refreshAccount()
        awaitMain("401") { vm.state.user == null }
        assertEquals("Prijava je istekla. Prijavi se ponovno.", vm.state.error)
        assertNull(app.session.token)
    }
}
