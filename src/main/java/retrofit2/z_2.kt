/*
 * Applies one method parameter to a RequestBuilder in one of three ways, chosen by kind. A Headers
 * value is copied pair by pair into the builder's headers, a map is added entry by entry as
 * headers, and anything else is set as the relative URL. A null input throws the result of
 * ParameterHandler.l, called with the method and the parameter index.
 */
package retrofit2

import java.lang.reflect.Method
import retrofit2.Headers

class z_2(
    method: Method,
    parameterIndex: Int,
    kind: Int
) : ParameterHandler<Any?>() {

    @JvmField
    val b: Int = kind

    @JvmField
    val c: Method = method

    @JvmField
    val d: Int = parameterIndex

    override fun apply(builder: RequestBuilder, value: Any?) {
        when (b) {
            1 -> {
                val headers = value as Headers?
                    ?: throw ParameterHandler.l(
                        c, d, "Headers parameter must not be null.", *arrayOf<Any>()
                    )

                val headerBuilder = builder.headersBuilder
                // Walking the headers by position adds each name and value pair separately, so a
                // name that repeats is added once per occurrence.
                for (i in 0 until headers.size) {
                    headerBuilder.add(headers.name(i), headers.value(i))
                }
            }
            0 -> {
                // Each map value is sent as its toString(). A null key or value throws at the
                // first bad entry, and entries before it have already been added to the builder.
                val headerMap = value as Map<String?, Any?>?
                    ?: throw ParameterHandler.l(
                        c, d, "Header map was null."
                    )
                for ((headerName, headerValue) in headerMap) {
                    headerName ?: throw ParameterHandler.l(
                        c, d, "Header map contained null key."
                    )
                    headerValue ?: throw ParameterHandler.l(
                        c, d,
                        "Header map contained null value for key '$headerName'."
                    )
                    builder.addHeader(headerName, headerValue.toString())
                }
            }
            else -> {
                if (value == null) throw ParameterHandler.l(
                    c, d, "@Url parameter is null.", *arrayOf<Any>()
                )
                builder.relativeUrl = value.toString()
            }
        }
    }
}
