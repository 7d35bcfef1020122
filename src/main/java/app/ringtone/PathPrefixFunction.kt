/*
 * Prefixes one name with the pair's first string, inserting a dot unless the name is wrapped in
 * parentheses; only the pair's first element is used here.
 */
package app.ringtone

class PathPrefixFunction(private val pair: Pair<String, List<String>>, private val i : Int) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        return when(i){
            0 -> {
                val s = p0 as String
                // Example: "()" counts as wrapped and gives prefix + "()", but a lone "(" does
                // not, giving prefix + ".(".
                val isParenthesized = s.startsWith("(") && s.endsWith(")")
                pair.first + (if (isParenthesized) "" else ".") + s
            }
            1 -> {
                val s = p0 as String
                val isParenthesized = s.startsWith("(") && s.endsWith(")")
                pair.first +
                    (if (isParenthesized) "" else ".") + s
            }
            else -> {
                val s = p0 as String
                val isParenthesized = s.startsWith("(") && s.endsWith(")")
                pair.first +
                    (if (isParenthesized) "" else ".") + s
            }
        }
    }
}
