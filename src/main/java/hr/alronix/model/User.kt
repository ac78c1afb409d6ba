/*
 * An account record read from snake_case JSON, with two derived properties for display and feature
 * checks.
 */
package hr.alronix.model

import com.google.gson.annotations.SerializedName

data class User(
    val id: Long,
    val email: String,
    @field:SerializedName("is_paid") val isPaid: Boolean,
    @field:SerializedName("is_admin") val isAdmin: Boolean,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("organization_id") val organizationId: Long?,
    @field:SerializedName("organization_name") val organizationName: String?,
    @field:SerializedName("is_org_owner") val isOrgOwner: Boolean
) {
    val roleLabel: String
        get() = when {
            isAdmin -> "Administrator"
            isPaid -> "Pro"
            else -> "Besplatni račun"
        }
    /**
     * Admins get Pro features even when isPaid is false.
     */
    val canUsePro: Boolean get() = isPaid || isAdmin
}
