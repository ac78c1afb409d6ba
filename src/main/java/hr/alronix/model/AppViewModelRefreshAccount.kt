package hr.alronix.model

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Both requests run concurrently; office is kept only when it is a JsonObject, otherwise null.
 */
suspend fun AppViewModel.loadAccount() = coroutineScope {
    val mePromise = async { meCall() }
    val officePromise = async { officeCall() }
    val office: JsonElement? = officePromise.await()?.body()?.office
    val meResponse = mePromise.await()
    meResponse to office?.takeIf { it is JsonObject }?.asJsonObject
}
