/*
 * Cancels a coroutine job when its view leaves the window, logs this, and unregisters itself so
 * each registration cancels only once.
 */
package app.scope2

import android.view.View
import kotlinx.coroutines.Job
import timber.log.Timber

class ScopeCancelOnDetachListener(private val job: Job) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit
    override fun onViewDetachedFromWindow(v: View) {
        job.cancel()
        Timber.v("backgroundScope của ${this}@backgroundScope đã bị hủy")
        v.removeOnAttachStateChangeListener(this)
    }
}
