/*
 * Thin wrapper that returns the raw current-user response, so callers check the status themselves.
 */
package hr.alronix.model

import retrofit2.Response

internal suspend fun AppViewModel.meCall(): Response<MeResponse> = api.me()
