package j5

import N6.d_2

/**
 * The target of app.task.ActionRunnable: it takes the state handed to it.
 */
fun interface b_2 {
    fun a(state: d_2)
}
