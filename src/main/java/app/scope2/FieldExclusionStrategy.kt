/*
 * Gson exclusion rule that keeps every class but skips any field named ClassLoader or mFlags,
 * compared case-insensitively.
 */
package app.scope2

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class FieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.name.equals("ClassLoader", ignoreCase = true) || f.name.equals(
            "mFlags", ignoreCase = true
        )
    }
}
