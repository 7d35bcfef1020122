/*
 * Follows the update check from scheduling to the store. The first test creates the manifest's
 * providers and expects exactly one unique work named HakiAppUpdateWorker. The second runs the
 * worker three times with L4.c_2.availability forced, the first run without notification
 * permission, and expects a single notification. It then opens that notification's intent, waits
 * through the splash to the main update page and taps Update Now. It expects a store VIEW intent
 * carrying the package id, and the activity finishing.
 */
package com.android.haki.update

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.installManifestProviders
import com.norletor.privarix.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor

/** The start schedules the update worker, which notifies at most once in 7 days; its tap opens the update screen (splash, then the update page whose button opens the store). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so the worker's executors need no pool or looper.
     */
    private val direct = Executor { it.run() }

    @Before
    fun setUp() {
        TestBackend.use()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * The worker parameters are built by hand with a random id and empty input data, and both
     * updaters throw, so any progress or foreground call fails the test.
     */
    private fun worker() = HakiAppUpdateWorker(
        context,
        WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }),
    )

    /** The start's providers (as the OS creates them) run the update initializer. */
    @Test
    fun startSchedulesTheUniqueUpdateWork() {
        installManifestProviders()
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("HakiAppUpdateWorker").get()
        assertEquals(1, infos.size)
    }

    @Test
    fun availableUpdateIsNotifiedOnceInSevenDaysAndTheTapLeadsThroughTheUpdatePageToTheStore() {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The finally block restores UPDATE_NOT_AVAILABLE, so the forced value cannot reach other
        // tests even if a run throws.
        L4.c_2.availability = 2
        try {
            // Without the notification permission nothing shows, and the next run may still notify.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            // The first run shows nothing because permission is denied. The second run notifies,
            // and the third falls inside the seven-day window and does not, which leaves one
            // notification.
            runBlocking { worker().doWork() }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            runBlocking { worker().doWork() }
            runBlocking { worker().doWork() }
        } finally {
            L4.c_2.availability = L4.c_2.UPDATE_NOT_AVAILABLE
        }
        assertEquals(1, notifications.allNotifications.size)

        // As on a device, the installed app has its manifest's icon, which the update page shows.
        shadowOf(context.packageManager).setApplicationIcon(context.packageName, context.getDrawable(context.applicationInfo.icon))
        // savedIntent is the intent inside the PendingIntent, so the activity starts just as the
        // tap would start it.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val activity = Robolectric.buildActivity(HakiAppUpdateActivity::class.java, tap).setup().get()
        val screen = (activity.supportFragmentManager.fragments.single() as NavHostFragment).navController
        assertEquals(R.id.appUpdateSplashFragment, screen.currentDestination?.id)
        // Lets the splash finish and navigate on to the main update page.
        settle()
        assertEquals(R.id.appUpdateMainFragment, screen.currentDestination?.id)
        assertNotNull(activity.findViewById<ImageView>(R.id.imgAppIcon)!!.drawable)

        activity.findViewById<Button>(R.id.btnUpdateNow)!!.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store URI carries the package name as its id query parameter.
        assertEquals(context.packageName, store.data?.getQueryParameter("id"))
        assertTrue(activity.isFinishing)
    }
}
