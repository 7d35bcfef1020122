package app.ext

import android.view.View
import app.scope2.ViewScopeDetachListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A main-thread scope of [view]: its job is cancelled when the view leaves the window. */
fun viewScope(view: View): CoroutineScope {
    val job = SupervisorJob()
    view.addOnAttachStateChangeListener(ViewScopeDetachListener(job, view))
    return CoroutineScope(Dispatchers.Main + job)
}
