package app.sync2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Waits for the owner's job to finish, then shuts down every cached instance.
private suspend fun CoroutineScope.shutdownTask(owner: ServiceHost) {
    // Instances are shut down even if the wait is cancelled or the owner has no Job.
    try {
        owner.coroutineContext[Job]!!.join()
    } finally {

        owner.instances.forEach {
            val value = it.value

            value.b.C()

            value.a.f().shutdown()
        }
    }
}
