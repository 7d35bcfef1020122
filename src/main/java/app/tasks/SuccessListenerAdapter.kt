package app.tasks

import com.google.android.gms.tasks.OnSuccessListener

/** A task success listener that hands the result on to [callback]. */
class SuccessListenerAdapter(private val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
