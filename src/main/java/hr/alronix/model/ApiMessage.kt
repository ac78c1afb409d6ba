package hr.alronix.model

/** Generic `{ ok, error, message }` response. */
data class ApiMessage(
    val ok: Boolean = false,
    val error: String? = null,
    val message: String? = null,
)
