/*
 * Retrofit converter that writes a request value as JSON through the given Gson TypeAdapter into a
 * buffer and returns the bytes as a UTF-8 JSON request body.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), CHARSET)
        val jsonWriter1 = gson.newJsonWriter(writer)
        adapter.write(jsonWriter1, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this could give incomplete or empty content.
        jsonWriter1.close()
        val content = buffer.readByteString(buffer.size)
        return RequestBody.create(JSON_MEDIA_TYPE, content)
    }

    companion object {

        private val MEDIA_TYPE = "application/json; charset=UTF-8"
        private val JSON_MEDIA_TYPE = MEDIA_TYPE.toMediaTypeOrNull()
        private val CHARSET = Charset.forName("UTF-8")
    }
}
