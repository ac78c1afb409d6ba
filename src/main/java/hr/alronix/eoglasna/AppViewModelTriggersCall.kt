package hr.alronix.eoglasna

import ba.s0_2

/**
 * Exceptions are not caught here, so callers must handle failures themselves.
 */
internal suspend fun AppViewModel.triggersCall(): s0_2<TriggerListResponse> = api.triggers()
