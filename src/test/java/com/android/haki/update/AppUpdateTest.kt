package com.android.haki.update

import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norletor.privarix.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor

/** J32: the start-up initializer schedules the update worker, which notifies at most once in 7 days; its tap is meant for the update screen. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val direct = Executor { it.run() }

    @Before
    fun setUp() {
        TestBackend.use()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun worker() = HakiAppUpdateWorker(
        context,
        WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }),
    )

    @Test
    fun initializerSchedulesTheUniqueUpdateWork() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        HakiAppUpdateInitializer().create(context)
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("HakiAppUpdateWorker").get()
        assertEquals(1, infos.size)
    }

    @Test
    fun workerNotifiesOnceInSevenDaysAndTheTapOpensTheUpdateScreen() {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        runBlocking { worker().doWork() }
        runBlocking { worker().doWork() }
        assertEquals(1, notifications.allNotifications.size)

        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(HakiAppUpdateActivity::class.java.name, tap.component?.className)
    }
}
