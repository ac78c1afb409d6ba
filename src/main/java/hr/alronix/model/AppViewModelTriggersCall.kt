/*
 * Thin wrapper that returns the raw triggers response, so callers check the status themselves.
 */
package hr.alronix.model

import retrofit2.Response

internal suspend fun AppViewModel.triggersRequest(): Response<TriggerListResponse> = api.triggers()
