/*
 * Shares one Gson instance configured with FieldExclusionStrategy across all callers.
 */
package app.scope2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    val GSON: Gson = GsonBuilder().setExclusionStrategies(FieldExclusionStrategy()).create()
}
