package app.work

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

/** WorkManager's runtime (androidx.work WorkManagerImpl). */
typealias WorkRuntime = WorkManagerImpl

/** The application context the runtime was created with. */
val WorkManagerImpl.context: Context get() = applicationContext

/** Reaches the process's WorkManager runtime (WorkManagerImpl.getInstance). */
object WorkRuntimeProvider {
    @JvmStatic
    fun getInstance(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)
}

/** Hands stored work to the schedulers (androidx.work Schedulers.schedule). */
object SchedulerDispatch {
    @JvmStatic
    fun schedule(configuration: Configuration, workDatabase: WorkDatabase, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, workDatabase, schedulers)
}
