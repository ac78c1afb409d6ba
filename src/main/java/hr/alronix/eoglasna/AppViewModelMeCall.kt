package hr.alronix.eoglasna

import ba.s0_2

/**
 * Returns the raw wrapper; exceptions reach the caller.
 */
internal suspend fun AppViewModel.meCall(): s0_2<MeResponse> = api.me()
