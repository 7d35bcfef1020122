// Stand-in for Google Play services tasks (not served here): a task holding its result or its
// failure, complete at once or once its TaskCompletionSource sets it; listeners run on completion.
package com.google.android.gms.tasks

import java.util.concurrent.ExecutionException

class Task<T> internal constructor(private var value: T?, exception: Exception?, complete: Boolean = true) {
    var exception: Exception? = exception
        private set
    var isComplete: Boolean = complete
        private set
    val isSuccessful: Boolean get() = isComplete && exception == null
    val result: T? get() = value
    private val waiting = mutableListOf<(Task<T>) -> Unit>()

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = whenDone { listener.onComplete(it) }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        whenDone { if (it.exception == null) listener.onSuccess(it.value as T) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = whenDone { task -> task.exception?.let { listener.onFailure(it) } }

    private fun whenDone(action: (Task<T>) -> Unit): Task<T> {
        val now = synchronized(this) { if (isComplete) true else { waiting.add(action); false } }
        if (now) action(this)
        return this
    }

    internal fun complete(result: T?, failure: Exception?) {
        val listeners = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            value = result
            exception = failure
            isComplete = true
            (this as Object).notifyAll()
            waiting.toList().also { waiting.clear() }
        }
        listeners.forEach { it(this) }
    }

    internal fun await(): T? {
        synchronized(this) { while (!isComplete) (this as Object).wait() }
        exception?.let { throw ExecutionException(it) }
        return value
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

fun interface SuccessContinuation<T, R> {
    fun then(result: T?): Task<R>
}

/** Makes a task that completes when [setResult] or [setException] is called. */
class TaskCompletionSource<T> {
    val task: Task<T> = Task(null, null, false)

    fun setResult(result: T?) = task.complete(result, null)

    fun setException(exception: Exception) = task.complete(null, exception)
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result, null)

    @JvmStatic
    fun <T> forException(exception: Exception): Task<T> = Task(null, exception)

    /** Blocks until [task] completes; its result, or its failure as an ExecutionException. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> await(task: Task<T>): T = task.await() as T
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}
