/*
 * Turns a pair of a prefix and a list of names into one comma-separated string, each name passed
 * through PathPrefixFunction with the same mode index. Example: ("a", ["b", "(c)"]) gives
 * "a.b,a(c)"; an empty list gives an empty string.
 */
package app.ringtone

class JoinStrings(private val i: Int) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any {
        when (i) {
            0 -> {
                val pair = p0 as Pair<String, List<String>>
                return pair.second.joinToString(",") {
                    PathPrefixFunction(pair, 0).invoke(it) as CharSequence
                }
            }
            1 -> {
                val pair = p0 as Pair<String, List<String>>
                return pair.second.joinToString(",") {
                    PathPrefixFunction(pair, 1).invoke(it) as CharSequence
                }
            }
            else -> {
                val pair = p0 as Pair<String, List<String>>
                return pair.second.joinToString(",") {
                    PathPrefixFunction(pair, 2).invoke(it) as CharSequence
                }
            }
        }


    }

    /**
     * Shared ready-made instances for modes 0, 1 and 2; any other mode takes the same path as mode
     * 2.
     */
    companion object {
        val FIRST_VARIANT = JoinStrings(0)
        val SECOND_VARIANT = JoinStrings(1)
        val THIRD_VARIANT = JoinStrings(2)
    }
}
