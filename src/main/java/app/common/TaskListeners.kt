package app.common

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * The rating feedback write's task listeners, one per [kind]: 10 logs the failure, 11 logs that
 * the write has ended (a write's task carries no result).
 */
class TaskListeners(val kind: Int) : OnFailureListener, OnCompleteListener<Void> {
    override fun onFailure(exception: Exception) {
        Timber.e(exception, "Rating feedback not saved")
    }

    override fun onComplete(task: Task<Void>) {
        Timber.d("Rating feedback write ended, successful: ${task.isSuccessful}")
    }
}
