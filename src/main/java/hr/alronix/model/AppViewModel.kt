/*
 * Keeps all screen data in one Compose-observed AppUiState and changes it only by replacing it
 * with a copy. On creation it loads config, the signed-in user, the office and the first page of
 * notices. After that, UI actions launch coroutines on viewModelScope that call api. Most of them
 * remember the session token they started with and drop the reply if the token has changed by
 * then. Failed responses go through fail, which on 401 clears the whole session. Searches carry an
 * epoch number, so only the newest search writes results.
 */
package hr.alronix.model

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import retrofit2.Response

@Suppress("TooManyFunctions")
class AppViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException unless the Application subclass is EOglasnaApplication.
     */
    val app = application as EOglasnaApplication
    val api = app.api
    /**
     * Every update assigns a whole new copy, so the Compose state notices it; the setter is
     * internal, so other modules can only read it.
     */
    var state by mutableStateOf(AppUiState())
        internal set

    private val gson = Gson()

    /**
     * The running search job; it is cancelled when a newer search starts.
     */
    private var searchJob: Job? = null
    /**
     * Bumped for each launched search; performSearch compares its own epoch against this value
     * before writing any result.
     */
    private var searchEpoch = 0

    /**
     * reset true loads page 1 again, and false appends the next page. The filters are checked
     * first on every call, so an invalid filter also blocks paging. For the query, "abc d" passes
     * because it has three letters in a row, but "a b c" fails.
     */
    fun search(reset: Boolean = true) {
        val filters = state.filters
        if (filters.query.isNotBlank() && !Regex("[\\p{L}\\p{N}]{3,}").containsMatchIn(filters.query)) {
            state = state.copy(error = "Za tekstualnu pretragu unesi najmanje 3 znaka.")
            return
        }
        // matches needs the whole string to be exactly 11 digits, and nothing is trimmed, so a
        // trailing space fails.
        if (filters.oib.isNotBlank() && !Regex("[0-9]{11}").matches(filters.oib)) {
            state = state.copy(error = "OIB mora imati 11 znamenki.")
            return
        }
        // LocalDate.parse accepts only ISO year-month-day with a real calendar day; the 30th of
        // February fails just like a wrong format.
        if (listOf(filters.dateFrom, filters.dateTo).any { it.isNotBlank() && runCatching { LocalDate.parse(it) }.isFailure }) {
            state = state.copy(error = "Datum upiši u obliku GGGG-MM-DD.")
            return
        }
        // A next-page request is ignored while any load is running or when no page is left; a
        // reset always goes ahead.
        if (!reset && (state.loading || state.loadingMore || !state.hasMore)) return
        searchJob?.cancel()
        // The epoch is bumped before the new job starts, so the cancelled job's finally block sees
        // a stale epoch and leaves the new loading flags alone.
        val epoch = ++searchEpoch
        searchJob = viewModelScope.launch { performSearch(reset, epoch) }
    }
    fun setFilters(filters: SearchFilters) { state = state.copy(filters = filters) }
    fun consumeError() { state = state.copy(error = null) }
    fun consumeMessage() { state = state.copy(message = null) }
    fun closeNotice() { state = state.copy(detail = null) }

    init { bootstrap() }

    /**
     * coroutineScope waits for the whole session bootstrap. Notification settings load only if
     * that step set a user. retryBootstrap launches a fresh run and does not cancel one that is
     * still going.
     */
    private fun bootstrap() = viewModelScope.launch {
        state = state.copy(booting = true, error = null)
        coroutineScope {
            bootstrapSession()
        }
        if (state.user != null) loadNotificationSettings()
    }

    fun retryBootstrap() = bootstrap()

    /** Config, the signed-in user and office, and the first page of notices; clears booting. */
    private suspend fun bootstrapSession() {
        val config = configCall()
        // /me is asked only when a stored token exists, and an exception there is ignored. A
        // non-success reply goes through fail, so a 401 logs the user out before the rest loads.
        if (app.session.token != null) runCatching { meCall() }.getOrNull()?.let { me ->
            if (me.isSuccessful) state = state.copy(user = me.body()?.user) else fail(me)
        }
        // An office request that throws or fails leaves office null and does not block booting.
        val office = runCatching { officeCall()?.body()?.office }.getOrNull()
        val first = searchCall()
        state = state.copy(
            booting = false,
            config = config,
            office = office?.takeIf { it.isJsonObject }?.asJsonObject,
            pushConsent = app.session.pushConsent,
            notices = first?.items.orEmpty(),
            page = first?.page ?: 1,
            hasMore = first?.hasMore ?: false,
            error = if (config == null || first == null) "Poslužitelj trenutačno nije dostupan." else state.error,
        )
    }

    /**
     * The filters are read once, at the start. The requested page is 1 on reset, otherwise the
     * loaded page plus one: with page 2 shown, page 3 is asked for.
     */
    private suspend fun performSearch(reset: Boolean, epoch: Int) {
        val f = state.filters
        state = if (reset) state.copy(loading = true, error = null) else state.copy(loadingMore = true, error = null)
        try {
            val result = api.search(
                blankToNull(f.query), blankToNull(f.oib), blankToNull(f.caseNumber), blankToNull(f.type),
                blankToNull(f.dateFrom), blankToNull(f.dateTo), f.sort, if (reset) 1 else state.page + 1,
            )
            // A reply to a search that a newer one replaced is dropped.
            if (epoch != searchEpoch) return
            val body = result.body()
            // Only a current reply with a body is applied. On reset the list is replaced;
            // otherwise the new items are added after the existing notices.
            if (result.isSuccessful && body != null) state = state.copy(
                notices = if (reset) body.items else state.notices + body.items,
                page = body.page,
                hasMore = body.hasMore,
            ) else fail(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a replaced search shows no error message.
            throw e
        } catch (_: Exception) {
            if (epoch == searchEpoch) state = state.copy(error = "Pretraga trenutačno nije uspjela.")
        } finally { if (epoch == searchEpoch) state = state.copy(loading = false, loadingMore = false) }
    }

    private fun isCurrentSession(token: String) = app.session.token == token

    /**
     * "  x " becomes "x", and a blank or whitespace-only string becomes null, so that filter is
     * sent as null.
     */
    fun blankToNull(value: String) = value.trim().ifBlank { null }

    /**
     * Reads the JSON error body's error field. If there is no body, the parse fails or the field
     * is missing, it falls back to the status code, such as "(500)".
     */
    fun errorMessage(result: Response<*>): String {
        val error = runCatching {
            gson.fromJson(result.errorBody()?.string(), ApiMessage::class.java)?.error
        }.getOrNull()
        return error ?: "Zahtjev nije uspio (${result.code()})."
    }

    /**
     * Every non-success path uses this. On 401 it clears session storage, push state and all
     * user-bound lists, and resets the loading flags. Other codes only set the message and leave
     * the loading flags as they are.
     */
    fun fail(result: Response<*>) {
        // 401: the session has expired, so the local session is dropped
        if (result.code() == 401) {
            app.session.clear()
            PushSupport.clear(app)
            state = state.copy(loading = false, loadingMore = false, user = null, office = null, favorites = emptyList(), triggers = emptyList(), hits = emptyList(), notificationReady = false, error = "Prijava je istekla. Prijavi se ponovno.")
        } else state = state.copy(error = errorMessage(result))
    }

    /**
     * Sets a specific error before returning false, so callers just return.
     */
    private fun requirePro(): Boolean {
        val user = state.user
        if (user == null) {
            state = state.copy(error = "Prijavi se za korištenje ove funkcije.")
            return false
        }
        if (!user.canUsePro) {
            state = state.copy(error = "Ova funkcija dostupna je Pro korisnicima.")
            return false
        }
        return true
    }

    @Suppress("TooGenericExceptionCaught")
    internal suspend fun loadNotificationSettings() {
        val token = app.session.token ?: return
        try {
            val result = api.notificationSettings()
            if (app.session.token != token) return
            val body = result.body()
            if (result.isSuccessful && body != null) {
                val settings = body.settings
                app.session.pushEnabled = settings.pushEnabled
                state = state.copy(notificationSettings = settings, pushConsent = app.session.pushConsent); syncNotifications()
            } else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Postavke obavijesti nije moguće učitati.") }
    }

    fun saveNotifications(prefs: NotificationSettings) = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        try {
            val result = api.saveNotificationSettings(prefs)
            if (app.session.token != token) return@launch
            val body = result.body()
            if (!result.isSuccessful || body == null || app.session.token != token) { fail(result); return@launch }
            state = state.copy(notificationSettings = body.settings)
            app.session.pushEnabled = body.settings.pushEnabled
            // The branch follows the requested prefs, not the saved settings the server returned.
            if (prefs.pushEnabled) syncNotifications() else {
                PushSupport.disable(app)
                state = state.copy(notificationReady = false)
            }
        } catch (_: Exception) { state = state.copy(error = "Postavke obavijesti nije moguće spremiti.") }
    }

    fun enableDeviceNotifications() {
        // Consent is saved to the session first, so the sync that follows runs with consent
        // already stored.
        app.session.pushConsent = true
        state = state.copy(pushConsent = true)
        syncNotifications()
    }

    fun syncNotifications() = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        val didSync = PushSupport.sync(app)
        // Readiness is recorded only if the same session is still signed in after the sync.
        if (isCurrentSession(token)) state = state.copy(notificationReady = didSync)
    }

    fun login(email: String, password: String) = viewModelScope.launch { performLogin(email, password) }

    @Suppress("TooGenericExceptionCaught")
    fun logout() = viewModelScope.launch {
        PushSupport.pause(app)
        runCatching { api.logout(DeviceTokenBody(app.session.deviceToken.orEmpty(), app.session.installationId)) }
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
        app.session.clear()
        state = state.copy(loading = false, loadingMore = false, user = null, office = null, favorites = emptyList(), triggers = emptyList(), hits = emptyList(), notificationReady = false, message = "Odjavljen/a si.")
        search()
    }

    @Suppress("TooGenericExceptionCaught")
    fun changePassword(current: String, newPassword: String) = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        state = state.copy(loading = true, error = null)
        try {
            val result = api.changePassword(PasswordBody(current, newPassword))
            if (app.session.token != token) return@launch
            if (result.isSuccessful) {
                // A changed password ends the session just as a 401 does, so the user must sign in
                // again.
                app.session.clear(); PushSupport.clear(app)
                state = state.copy(loading = false, loadingMore = false, user = null, office = null, favorites = emptyList(), triggers = emptyList(), hits = emptyList(), notificationReady = false, message = "Lozinka je promijenjena. Prijavi se ponovno.")
            } else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Lozinku trenutačno nije moguće promijeniti.") }
        finally { if (isCurrentSession(token)) state = state.copy(loading = false) }
    }

    @Suppress("TooGenericExceptionCaught")
    fun checkUpdate() = viewModelScope.launch {
        try {
            val result = api.config()
            val body = result.body()
            if (result.isSuccessful && body != null) state = state.copy(
                config = body,
                message = if (body.latestVersionCode > BuildConfig.VERSION_CODE) "Dostupna je nova verzija. Preuzmi je preko gumba u računu." else "Koristiš najnoviju verziju aplikacije.",
            ) else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Provjera nadogradnje nije uspjela.") }
    }

    fun refreshAccount() = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        if (app.session.token == null) return@launch
        state = state.copy(loading = true, error = null)
        try {
            // Inside coroutineScope, an exception thrown while loading the account reaches the
            // catch below.
            val (me, accountData) = coroutineScope { loadAccount() }
            if (app.session.token != token) return@launch
            if (me.isSuccessful) state = state.copy(
                user = me.body()?.user,
                office = accountData,
            ) else fail(me)
        } catch (_: Exception) {
            if (app.session.token == token) state = state.copy(error = "Račun trenutačno nije moguće osvježiti.")
        } finally { if (isCurrentSession(token)) state = state.copy(loading = false) }
    }

    @Suppress("TooGenericExceptionCaught")
    fun forgot(email: String) = viewModelScope.launch {
        state = state.copy(loading = true, error = null)
        try {
            val result = api.forgot(EmailBody(email.trim()))
            if (result.isSuccessful) state = state.copy(message = result.body()?.message ?: "Upute su poslane.")
            else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Slanje uputa trenutačno nije uspjelo.") }
        finally { state = state.copy(loading = false) }
    }

    /**
     * The loaded notice goes into detail, which closeNotice clears.
     */
    fun openNotice(uuid: String) = viewModelScope.launch {
        state = state.copy(loading = true, error = null)
        try {
            val result = api.notice(uuid)
            val body = result.body()
            if (result.isSuccessful && body != null) state = state.copy(detail = body)
            else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Detalj objave nije moguće učitati.") }
        finally { state = state.copy(loading = false) }
    }

    @Suppress("TooGenericExceptionCaught")
    fun toggleFavorite(uuid: String) = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        if (!requirePro()) return@launch
        try {
            val result = api.toggleFavorite(UuidBody(uuid))
            if (app.session.token != token) return@launch
            val body = result.body()
            if (result.isSuccessful && body != null) {
                state = state.copy(
                    notices = state.notices.map { if (it.uuid == uuid) it.copy(isFavorite = body.isFavorite) else it },
                    detail = state.detail?.takeIf { it.notice.uuid == uuid }?.let { detail -> detail.copy(notice = detail.notice.copy(isFavorite = body.isFavorite)) } ?: state.detail,
                    favorites = if (body.isFavorite) state.favorites else state.favorites.filterNot { it.uuid == uuid },
                    message = if (body.isFavorite) "Dodano u favorite." else "Uklonjeno iz favorita.",
                )
            } else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Favorit nije moguće promijeniti.") }
    }

    fun loadFavorites() = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        if (!requirePro()) return@launch
        state = state.copy(loading = true, error = null)
        try {
            val result = api.favorites()
            if (app.session.token != token) return@launch
            if (result.isSuccessful) {
                state = state.copy(favorites = result.body()?.items.orEmpty())
            } else fail(result)
        } catch (_: Exception) {
            state = state.copy(error = "Favorite trenutačno nije moguće učitati.")
        } finally { if (isCurrentSession(token)) state = state.copy(loading = false) }
    }

    /**
     * Also launched again after trigger changes, each time with its own token and Pro check.
     */
    fun loadTracking() = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        if (!requirePro()) return@launch
        state = state.copy(loading = true, error = null)
        try {
            // Triggers and hits are requested in parallel
            // Inside coroutineScope, so a failed request reaches the catch below.
            val (triggersResult, hitsResult) = coroutineScope {
                val triggersCall = async { triggersRequest() }
                val hitsCall = async { hitsRequest() }
                val triggersResult = triggersCall.await()
                val hitsResult = hitsCall.await()
                triggersResult to hitsResult
            }
            if (app.session.token != token) return@launch
            if (triggersResult.isSuccessful && hitsResult.isSuccessful) {
                state = state.copy(
                    triggers = triggersResult.body()?.items.orEmpty(),
                    hits = hitsResult.body()?.items.orEmpty(),
                )
            } else fail(if (triggersResult.isSuccessful) hitsResult else triggersResult)
        } catch (_: Exception) {
            state = state.copy(error = "Praćenja trenutačno nije moguće učitati.")
        } finally { if (isCurrentSession(token)) state = state.copy(loading = false) }
    }

    fun saveTrigger(body: TriggerBody) = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        state = state.copy(loading = true, error = null)
        try {
            val result = api.saveTrigger(body)
            if (app.session.token != token) return@launch
            // On success the tracking lists are loaded again in a separate coroutine.
            if (result.isSuccessful) { state = state.copy(message = "Praćenje je spremljeno."); loadTracking() }
            else fail(result)
        } catch (_: Exception) {
            state = state.copy(error = "Praćenje nije spremljeno.")
        } finally { if (isCurrentSession(token)) state = state.copy(loading = false) }
    }

    fun toggleTrigger(id: Long) = triggerAction { api.toggleTrigger(IdBody(id)) }

    fun deleteTrigger(id: Long) = triggerAction { api.deleteTrigger(IdBody(id)) }

    @Suppress("TooGenericExceptionCaught")
    private fun triggerAction(call: suspend () -> Response<ApiMessage>) = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        try {
            val result = call()
            if (app.session.token != token) return@launch
            if (result.isSuccessful) loadTracking() else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Akcija nad praćenjem nije uspjela.") }
    }

    @Suppress("TooGenericExceptionCaught")
    fun previewTrigger(body: TriggerBody, onResult: (List<NoticeCard>) -> Unit) = viewModelScope.launch {
        val token = app.session.token ?: return@launch
        state = state.copy(loading = true, error = null)
        try {
            val result = api.triggerPreview(body)
            if (app.session.token != token) return@launch
            if (result.isSuccessful) onResult(result.body()?.items.orEmpty()) else fail(result)
        } catch (_: Exception) { state = state.copy(error = "Test praćenja nije uspio.") }
        finally { if (isCurrentSession(token)) state = state.copy(loading = false) }
    }
}
