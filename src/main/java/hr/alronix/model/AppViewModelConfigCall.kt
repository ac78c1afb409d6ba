/*
 * Fetches the app config, giving null on any exception or missing body.
 */
package hr.alronix.model

internal suspend fun AppViewModel.configCall(): AppConfig? = runCatching { api.config().body() }.getOrNull()
