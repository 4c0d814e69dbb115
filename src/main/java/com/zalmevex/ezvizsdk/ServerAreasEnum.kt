package com.zalmevex.ezvizsdk

import com.zalmevex.network.NetworkConstants

/**
 * Server areas of the camera vendor's cloud: the open API and auth servers the SDK is pointed at
 * (the backend setting, when set, points them at this machine).
 */
enum class ServerAreasEnum(val id: Int, val openApiServer: String, val openAuthApiServer: String) {
    ASIA_INDIA(
        1,
        NetworkConstants.backendUrl("https://open.camera.example"),
        NetworkConstants.backendUrl("https://auth.camera.example")
    );

    companion object {
        fun getServerForId(id: Int): ServerAreasEnum? = entries.find { it.id == id }
    }
}
