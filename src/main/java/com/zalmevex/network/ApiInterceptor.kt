/*
 * Intercepts OkHttp calls, with the behaviour chosen by mode. Mode 0 proceeds with the call and
 * inspects each new response. On failure it bumps the URL's count in ApiClientFactory.retryCounts.
 * It also sends a breadcrumb to BreadcrumbLogger unless the URL is on the open host, and it logs
 * an app event. Any other mode adds a JSON Content-Type header before proceeding.
 */
package com.zalmevex.network

import com.zalmevex.analytics.logAppEvents
import java.nio.charset.Charset
import app.event.BreadcrumbLogger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class ApiInterceptor(private val mode:Int) : Interceptor {

    @Suppress("NAME_SHADOWING")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only 0 selects the logging path; every other value, not just 1, takes the header branch.
        when(mode){
            0 -> {
                val request = chain.request()
                val response = chain.proceed(request)
                if (ApiClientFactory.lastResponse != response) {
                    ApiClientFactory.lastResponse = response
                    // Reads a String tag set on the request. It becomes the event type, with the
                    // URL host as the fallback.
                    val requestTag = request.tag(String::class.java)
                    if (response.isSuccessful) {
                        ApiClientFactory.retryCounts.remove(request.url)
                    } else {
                        // Trace of the counts: the first failure reads null, logs 0 and stores 1.
                        // The second reads 1 and stores 2. The third reads 2, stores 3 and is then
                        // removed below, so the fourth failure starts over at 0.
                        val retry = ApiClientFactory.retryCounts[request.url]
                        ApiClientFactory.retryCounts[request.url] = (retry ?: 0) + 1
                        val url = request.url.toUrl().toString()
                        // For URLs containing the open host, no breadcrumb is built, but the app
                        // event below is still logged.
                        if(!url.contains("https://open.service.example")) {
                            val headerStr = "[ ${
                                request.headers.joinToString(separator = ", ", transform = ReqHeadersFormatter.instance)
                            } ]"
                            val r = request.newBuilder().build()
                            val buffer = Buffer()
                            // Copies the request body into a buffer so it can be read as UTF-8
                            // text. The text is empty when there is no body.
                            r.body?.writeTo(buffer)
                            val body = buffer.readUtf8()
                            val path = url.removePrefix(NetworkConstants.backendUrl("https://gateway.service.example"))
                                .replace("/[0-9]+/".toRegex(), "/*/")
                            val method = request.method

                            var breadcrumb = "${method}: $path" + "\n\n"
                            breadcrumb = breadcrumb + "Path => " + url + "\n\n"
                            breadcrumb = breadcrumb + "Request Header => " + headerStr + "\n\n"

                            if (body.isNotEmpty()) {
                                breadcrumb = breadcrumb + "Request Body => " + body + "\n\n"
                            }

                            breadcrumb = breadcrumb + "Status Code => " + response.code + "\n\n"
                            breadcrumb = breadcrumb + "Request Method => " + method + "\n\n"
                            breadcrumb = breadcrumb + "Request Time => " + response.sentRequestAtMillis + "\n\n"
                            breadcrumb = breadcrumb + "Response Time => " + response.receivedResponseAtMillis + "\n\n"
                            // peekBody copies the body without consuming it, so the caller can
                            // still read the response. Any exception there is logged as "Empty
                            // Body".
                            breadcrumb =
                                breadcrumb + "Response Body => " + (try{ response.peekBody(Long.MAX_VALUE).string() } catch (e: Exception){ "Empty Body" }) + "\n\n"
                            // Reports the count from before this failure, so it runs 0, 1, 2.
                            breadcrumb = breadcrumb + "Retry Count => " + (retry ?: 0) + "\n\n"
                            val statusCode = response.code
                            BreadcrumbLogger.logMessage(breadcrumb, statusCode, retry?:0)
                        }
                        // The retry count travels in the breadcrumb above; the app event has no field for it.
                        logAppEvents(
                            errorcode = response.code,
                            message = response.message,
                            type = requestTag ?: request.url.host
                        )
                        // Clears the entry after the third consecutive failure, so the counter
                        // restarts.
                        if(retry == 2){
                            ApiClientFactory.retryCounts.remove(request.url)
                        }
                    }
                }
                    return response

            }
            else -> {
                var request : Request = chain.request()
                val requestBuilder  = request.newBuilder()
                // addHeader appends rather than replaces, so a request that already has a
                // Content-Type carries two.
                requestBuilder.addHeader("Content-Type", "application/json")
                requestBuilder.method(request.method, request.body);

                val response = chain.proceed(requestBuilder.build())
                // build a new response
                val responseBuilder = response.newBuilder()
                var mediaType: MediaType? = null
                // Stays UTF-8 unless the body's media type names a charset; a media type without
                // one gets "; charset=utf-8" appended.
                var charset: Charset = Charsets.UTF_8
                val responseBody:ResponseBody? = response.body
                if(null != responseBody) {
                    val content = responseBody.toString()
                    mediaType = responseBody.contentType()
                    if(mediaType != null) {
                        val resolvedCharset = mediaType.charset()
                        if (resolvedCharset == null) {
                            //add missing charset to the original header
                            mediaType = (mediaType.toString() + "; charset=utf-8").toMediaTypeOrNull()
                        } else {
                            charset = resolvedCharset
                        }
                    }
                    val buffer = Buffer()
                    buffer.writeString(content, 0, content.length, charset)
                    //update the resulting response
                    responseBuilder.body(buffer.asResponseBody(mediaType, buffer.size))
                }

                responseBuilder.build()
                return response
            }
        }
    }

}
