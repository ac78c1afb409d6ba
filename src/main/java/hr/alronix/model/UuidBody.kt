package hr.alronix.model

/** Request body naming one notice, serialized as {"uuid": "…"}. */
data class UuidBody(val uuid: String)
