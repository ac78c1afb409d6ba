package hr.alronix.model

import com.google.gson.annotations.SerializedName

/**
 * App configuration sent by the server: API and version information
 * plus the app's web links.
 */
data class AppConfig(
    val ok: Boolean,
    @SerializedName("api_version") val apiVersion: Int,
    @SerializedName("min_version_code") val minVersionCode: Int,
    @SerializedName("latest_version_code") val latestVersionCode: Int,
    @SerializedName("web_url") val webUrl: String,
    @SerializedName("privacy_url") val privacyUrl: String,
    @SerializedName("terms_url") val termsUrl: String,
    @SerializedName("request_access_url") val requestAccessUrl: String,
    @SerializedName("latest_version_name") val latestVersionName: String? = null,
    @SerializedName("update_url") val updateUrl: String? = null,
    @SerializedName("data_sources_url") val dataSourcesUrl: String? = null,
)
