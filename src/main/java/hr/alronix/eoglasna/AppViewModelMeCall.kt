package hr.alronix.model

import retrofit2.Response as s0_2

/**
 * Returns the raw wrapper; exceptions reach the caller.
 */
internal suspend fun AppViewModel.meCall(): s0_2<MeResponse> = api.me()
