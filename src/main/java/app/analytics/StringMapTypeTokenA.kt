/*
 * Gson type token describing a map from String keys to String values.
 */
package app.analytics

import com.google.gson.reflect.TypeToken

class StringMapTypeTokenA : TypeToken<Map<String, String>>()
