package hr.alronix.model

import retrofit2.Response as s0_2

/**
 * Unlike configCall, exceptions propagate and the wrapped response is returned unchecked.
 */
internal suspend fun AppViewModel.hitsRequest(): s0_2<HitListResponse> = api.hits()
