/*
 * Retrofit declarations for the analytics endpoints. Two bulk-pixel POSTs each take a JSON array
 * of event strings, and a config GET takes query parameters. All three return raw response bodies.
 */
package app.analytics

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AnalyticsApi {

    @POST("analytics/bulk-pixel/V2")
    fun postBulkPixelV2(@Body mapping: List<String>): Call<ResponseBody>

    @POST("analytics/bulk-pixel")
    fun postBulkPixel(@Body mapping: List<String>): Call<ResponseBody>

    @GET("analytics/v2/getConfig")
    fun fetchConfig(@QueryMap params: Map<String, String?>): Call<ResponseBody>

}
