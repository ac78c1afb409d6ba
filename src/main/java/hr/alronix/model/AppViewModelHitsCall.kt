/*
 * Thin wrapper that returns the raw hits response, so callers check the status themselves.
 */
package hr.alronix.model

import retrofit2.Response

internal suspend fun AppViewModel.hitsRequest(): Response<HitListResponse> = api.hits()
