/*
 * Gson type token for a String-to-String map, used by sendEvent.
 */
package app.analytics

import com.google.gson.reflect.TypeToken

class StringMapTypeTokenB : TypeToken<Map<String, String>>()
