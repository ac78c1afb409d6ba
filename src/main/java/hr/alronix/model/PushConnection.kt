/*
 * Turns push connection attempts into a status: HTTP codes map to statuses, a loop tries up to
 * three times, and an update check compares version codes and the update link.
 */
package hr.alronix.model

import kotlinx.coroutines.delay

suspend fun connectPushWithRetry(
    isEnabled: () -> Boolean,
    connect: suspend () -> PushStatus,
    delayFn: suspend (Long) -> Unit = { delay(it) },
): PushStatus {
    repeat(3) { attempt ->
        if (!isEnabled()) return PushStatus.DISABLED
        val result = connect()
        // Rechecked after connecting so that disabling during an attempt overrides its result.
        if (!isEnabled()) return PushStatus.DISABLED
        if (result != PushStatus.RETRY_LATER) return result
        // Waits 1 s after the first attempt and 2.5 s after the second; after the third it returns
        // RETRY_LATER without waiting.
        if (attempt < 2) delayFn(if (attempt == 0) 1_000L else 2_500L)
    }
    return PushStatus.RETRY_LATER
}

fun offersUpdate(config: AppConfig?, built: Int): Boolean =
    config != null && config.latestVersionCode > built && AppLinks.trustedUpdate(config.updateUrl)

fun pushHttpStatus(code: Int): PushStatus = when (code) {
    in 200..299 -> PushStatus.CONNECTED
    401, 403 -> PushStatus.SIGN_IN_REQUIRED
    426 -> PushStatus.UPDATE_REQUIRED
    408, 429, in 500..Int.MAX_VALUE -> PushStatus.RETRY_LATER
    else -> PushStatus.UNAVAILABLE
}
