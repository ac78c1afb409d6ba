/*
 * Pairs an email with a password; both are non-null strings.
 */
package hr.alronix.model

data class LoginBody(val email: String, val password: String)
