package hr.alronix.eoglasna

import ba.s0_2

/**
 * Unlike configCall, exceptions propagate and the wrapped response is returned unchecked.
 */
internal suspend fun AppViewModel.hitsCall(): s0_2<HitListResponse> = api.hits()
