/*
 * Gson type token for a String-to-String map, used by writeEvent.
 */
package app.analytics

import com.google.gson.reflect.TypeToken

class StringMapTypeTokenC : TypeToken<Map<String, String>>()
