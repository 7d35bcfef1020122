/*
 * Lists and cancels WorkManager's jobs in the platform JobScheduler, and on Android 14 and later
 * reaches the scheduler namespace kept for WorkManager. Both helpers accept a null scheduler, and
 * when a scheduler call throws they log the failure instead of passing it on.
 */
package app.work.jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.work.Logger
import androidx.work.impl.background.systemjob.SystemJobService

/** WorkManager's jobs in the platform JobScheduler. */
object JobSchedulerHelper {
    @JvmField
    val tag: String = Logger.tagWithPrefix("SystemJobScheduler")

    /** This app's WorkManager jobs still pending, or null when the scheduler can't list them. */
    @JvmStatic
    fun getPendingJobs(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        // A null scheduler and a failed listing both give null, so callers can tell an unknown
        // state from an empty list.
        val jobs = try {
            jobScheduler?.allPendingJobs
        } catch (t: Throwable) {
            Logger.get().error(tag, "getAllPendingJobs() is not reliable on this device.", t)
            null
        } ?: return null
        val service = ComponentName(context, SystemJobService::class.java)
        // Keeps only the jobs bound to SystemJobService and drops the app's other jobs.
        return jobs.filter { it.service == service }
    }

    @JvmStatic
    fun cancelJob(jobScheduler: JobScheduler?, id: Int) {
        try {
            jobScheduler?.cancel(id)
        } catch (t: Throwable) {
            Logger.get().error(tag, "Exception while trying to cancel job ($id)", t)
        }
    }
}

/** WorkManager's own JobScheduler namespace (Android 14 and later). */
object JobSchedulerAccess {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun getScheduler(context: Context): JobScheduler =
        context.getSystemService(JobScheduler::class.java)!!.forNamespace("androidx.work.systemjobscheduler")
}
