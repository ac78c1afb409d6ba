/*
 * Holds a single Long id, which Gson writes as the id field.
 */
package hr.alronix.model

data class IdBody(val id: Long)
