/*
 * A counter step that ignores its trigger and returns seq plus one.
 */
package flow

val increment: (Int, Any?) -> Int =
    { seq, trigger ->
        seq + 1
    }
