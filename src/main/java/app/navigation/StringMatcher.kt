/*
 * Compares input with expected: variant 0 the string itself, others a pair's first element.
 */
package app.navigation

import kotlin.jvm.internal.Lambda

class StringMatcher(val expected: String, val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(value: Any?): Any = when (variant) {
    0 -> {
      (value as String?) == expected
    }
    else -> {
      val pair = value as Pair<*, *>
      pair.first == expected
    }
  }
}
