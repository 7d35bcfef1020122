package app.actions

import app.dialer.ActionInvoker

/** A screen's action with no result, by [kind] (the branches of [ActionInvoker]). */
class FragmentActionDispatcher(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionInvoker(target, kind).invoke()
    }
}
