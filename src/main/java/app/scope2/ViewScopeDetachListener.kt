/*
 * Cancels the job when the view detaches from its window, logs the view it was built for, then
 * unregisters itself.
 */
package app.scope2

import android.view.View
import kotlinx.coroutines.Job
import timber.log.Timber

class ViewScopeDetachListener(private val job: Job, private val view: View) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit
    override fun onViewDetachedFromWindow(v: View) {
        job.cancel()
        Timber.v("viewScope $view killed")
        v.removeOnAttachStateChangeListener(this)
    }
}
