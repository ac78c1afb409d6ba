/*
 * Data holder pairing a success flag with the User it carries.
 */
package hr.alronix.model

data class MeResponse(
    val ok: Boolean,
    val user: User,
)
