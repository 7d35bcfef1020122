/*
 * Context callback that ignores its argument and returns an empty list.
 */
package datastore

import android.content.Context

internal object ContextNoOpCallback : (Context) -> Any {
  override fun invoke(p1: Context): Any = emptyList<Any>()
}
