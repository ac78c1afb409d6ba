package hr.alronix.model

import retrofit2.Response as s0_2

/**
 * Without pro access the call is skipped and null returned.
 */
internal suspend fun AppViewModel.officeCall(): s0_2<OfficeResponse>? {
    if (state.user?.canUsePro != true) return null
    return api.office()
}
