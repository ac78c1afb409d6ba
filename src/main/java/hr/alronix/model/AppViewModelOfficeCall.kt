/*
 * Requests office data only when canUsePro is true; otherwise it returns null without a call.
 */
package hr.alronix.model

import retrofit2.Response

internal suspend fun AppViewModel.officeCall(): Response<OfficeResponse>? {
    if (state.user?.canUsePro != true) return null
    return api.office()
}
