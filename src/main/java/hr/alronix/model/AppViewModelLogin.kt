/*
 * Validates the credentials, then logs in and stores the session token. On success it loads
 * notification settings and runs a search, while all outcomes are reported through state.
 */
package hr.alronix.model

import android.util.Patterns
import kotlinx.coroutines.CancellationException

suspend fun AppViewModel.performLogin(email: String, password: String) {
    // The trimmed email must match the platform email pattern and the password must not be blank.
    // Otherwise only loginError is set and no request is sent.
    if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() || password.isBlank()) {
        state = state.copy(loginError = "Unesi valjanu e-adresu i lozinku.")
        return
    }
    // Clears earlier messages so that only this attempt's outcome is shown.
    state = state.copy(loading = true, message = null, error = null, loginError = null)
    try {
        val response = api.login(LoginBody(email.trim(), password))
        val data = response.body()
        if (!response.isSuccessful || data == null) {
            state = state.copy(loginError = errorMessage(response))
            return
        }
        app.session.token = data.token
        state = state.copy(user = data.user, message = "Uspješno si prijavljen/a.", error = null)
        loadNotificationSettings()
        search()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        state = state.copy(loginError = "Prijava nije uspjela. Provjeri vezu.")
    } finally {
        // Runs on every path inside try, including the early return after a failed response.
        state = state.copy(loading = false)
    }
}
