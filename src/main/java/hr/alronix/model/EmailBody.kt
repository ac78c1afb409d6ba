package hr.alronix.model

/** Request body for the forgotten-password mail, serialized as {"email": "…"}. */
data class EmailBody(val email: String)
