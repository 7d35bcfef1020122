/*
 * Maps an integer kind to one of four qualified Executor bindings in a DependencyContainer and
 * returns it wrapped as a coroutine dispatcher. The companion holds one shared provider per kind,
 * so callers pick a named provider instead of passing raw numbers.
 */
package app.executor2

import app.dispatch.DependencyContainer
import components.ComponentProvider
import components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier

class ExecutorProvider(val kind: Int) : ComponentProvider {
    // Each kind looks up the executor for its qualifier and wraps it as a coroutine dispatcher
    override fun provideExecutor(container: DependencyContainer): Any {
        // Kinds 0, 1 and 2 pick blocking, lightweight and background; any other value, negatives
        // included, falls through to the UI executor. Each call wraps the executor in a new
        // dispatcher.
        return when (kind) {
            0 -> (container.get(Qualified.qualified(BlockingQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.get(Qualified.qualified(LightweightQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.get(Qualified.qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(Qualified.qualified(UiQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        val blockingProvider = ExecutorProvider(0)
        val lightweightProvider = ExecutorProvider(1)
        val backgroundProvider = ExecutorProvider(2)
        val uiProvider = ExecutorProvider(3)
    }
}
