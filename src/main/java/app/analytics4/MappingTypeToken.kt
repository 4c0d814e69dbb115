/*
 * Carries the Map<String, String> type Gson needs to parse mapping JSON.
 */
package app.analytics4

import com.google.gson.reflect.TypeToken

internal class MappingTypeToken : TypeToken<Map<String, String>>()
