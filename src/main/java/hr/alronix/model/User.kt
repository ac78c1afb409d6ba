package hr.alronix.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class User(
    val id: Long,
    val email: String,
    @field:JsonFieldName("is_paid") val isPaid: Boolean,
    @field:JsonFieldName("is_admin") val isAdmin: Boolean,
    @field:JsonFieldName("created_at") val createdAt: String?,
    @field:JsonFieldName("organization_id") val organizationId: Long?,
    @field:JsonFieldName("organization_name") val organizationName: String?,
    @field:JsonFieldName("is_org_owner") val isOrgOwner: Boolean
) {
    val roleLabel: String
        get() = when {
            // Admin is checked first, so a paid admin is labelled Administrator.
            isAdmin -> "Administrator"
            isPaid -> "Pro"
            else -> "Besplatni račun"
        }
    /**
     * Admins get Pro features even when not paid.
     */
    val canUsePro: Boolean get() = isPaid || isAdmin
}
