package com.zalmevex.ezvizsdk

/**
 * Server areas of the camera vendor's cloud: the open API and auth servers the SDK is pointed at.
 */
enum class ServerAreasEnum(val id: Int, val openApiServer: String, val openAuthApiServer: String) {
    ASIA_INDIA(1, "https://open.camera.example", "https://auth.camera.example");

    companion object {
        fun getServerForId(id: Int): ServerAreasEnum? = entries.find { it.id == id }
    }
}
