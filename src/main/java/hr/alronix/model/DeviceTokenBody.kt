package hr.alronix.model

import com.google.gson.annotations.SerializedName

/** This device's push token and installation, sent to register, unregister and log out. */
data class DeviceTokenBody(
    val token: String,
    @SerializedName("installation_id") val installationId: String,
    val platform: String = "android",
)
