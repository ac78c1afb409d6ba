package hr.alronix.model

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.google.gson.JsonElement as f_2
import com.google.gson.JsonObject as i_2

/**
 * Both requests run concurrently; office is kept only when it is an i_2, otherwise null.
 */
suspend fun AppViewModel.loadAccount() = coroutineScope {
    val mePromise = async { meCall() }
    val officePromise = async { officeCall() }
    val office: f_2? = officePromise.await()?.body()?.office
    val meResponse = mePromise.await()
    meResponse to office?.takeIf { it is i_2 }?.asJsonObject
}
