/*
 * Component factories that hand out a coroutine dispatcher backed by one of the Firebase
 * executors, picked by the index given at construction. The four shared instances cover indexes 0
 * to 3, and create looks up the qualified Executor in the container on each call.
 */
package app.startup

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Cung cấp một CoroutineDispatcher chạy trên Executor được đăng ký
 * với qualifier tương ứng của mỗi index.
 */
internal class ExecutorProvider(index: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // 0 is Background, 1 Lightweight, 2 Blocking, and any other index UiThread.
        val rawExecutor = when (index) {
            0 -> container.get(Qualified.qualified(Background::class.java, Executor::class.java))
            1 -> container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
            2 -> container.get(Qualified.qualified(Blocking::class.java, Executor::class.java))
            else -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
        }
        // The dispatcher wraps the container's executor rather than a new pool, so coroutines run
        // on that executor's threads.
        return (rawExecutor as Executor).asCoroutineDispatcher()
    }

    private val index = index

    companion object {
        @JvmField
        val PROVIDER_0 = ExecutorProvider(0)

        @JvmField
        val PROVIDER_1 = ExecutorProvider(1)

        @JvmField
        val PROVIDER_2 = ExecutorProvider(2)

        @JvmField
        val PROVIDER_3 = ExecutorProvider(3)
    }
}
