package hr.alronix.model

import retrofit2.Response as s0_2

/**
 * Exceptions are not caught here, so callers must handle failures themselves.
 */
internal suspend fun AppViewModel.triggersRequest(): s0_2<TriggerListResponse> = api.triggers()
