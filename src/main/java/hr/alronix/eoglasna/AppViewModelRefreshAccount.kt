package hr.alronix.eoglasna

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import u7.f_2
import u7.i_2

/**
 * Both requests run concurrently; office is kept only when it is an i_2, otherwise null.
 */
suspend fun AppViewModel.refreshAccount() = coroutineScope {
    val mePromise = async { meCall() }
    val officePromise = async { officeCall() }
    val office: f_2? = officePromise.await()?.b?.office
    val meResponse = mePromise.await()
    meResponse to office?.takeIf { it is i_2 }?.c()
}
