package com.android.haki.update

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.android.haki.R
import com.google.android.gms.tasks.Tasks
import kc.d_2
import logging.LoggerDelegate
import logging.logMessage
import prefs.AppPrefs
import timber.log.Timber
import updatecheck.AppUpdateChecker

class HakiAppUpdateWorker(
	context: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

	private val log: Timber.Tree by LoggerDelegate("HakiAppUpdateWorker")

	companion object {
		private const val NOTIFICATION_CHANNEL_ID = "haki_update_channel"
	}

	override suspend fun doWork(): ListenableWorker.Result {
		logMessage("Checking for app updates...", log)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel = android.app.NotificationChannel(NOTIFICATION_CHANNEL_ID, "App update", NotificationManager.IMPORTANCE_DEFAULT)

			val notificationManager =
				applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			notificationManager.createNotificationChannel(channel)
		}

		// Both preference stores share one global context holder
		d_2.c = applicationContext.applicationContext
		d_2.c = applicationContext.applicationContext

		return try {
			val updateCheck = runCatching {
				val appUpdateManager = L4.b_2.g(applicationContext)
				val updateInfo: L4.a_2 = Tasks.await(appUpdateManager.a())
				updateInfo.a == 2
			}

			var daysInstalled = 0
			try {
				val firstInstallTime = applicationContext.packageManager
					.getPackageInfo(applicationContext.packageName, 0).firstInstallTime
				daysInstalled = ((System.currentTimeMillis() - firstInstallTime) / 86400000).toInt()
			} catch (e: PackageManager.NameNotFoundException) {
				// Install time unknown, the count stays 0
			}
			logMessage("Ngay cài đặt: $daysInstalled", log)

			val lastShownTime = System.currentTimeMillis() - AppPrefs.lastUpdateNotificationTime
			val daysSinceLastPopup = (lastShownTime / 86400000).toInt()

			if (daysSinceLastPopup < 7) {
				logMessage("Bỏ qua thông báo update vi da hiển thị trước đó rồi", log)

				return ListenableWorker.Result.success()
			}

			// Used when the update check itself failed
			val fallbackAvailable = AppUpdateChecker.fallbackUpdateAvailable(applicationContext)
			if (updateCheck.getOrDefault(fallbackAvailable)) {
				logMessage("New update available!", log)
				showUpdateNotification(true)
			} else {
				logMessage("New update available (fake)!", log)
				showUpdateNotification(false)
			}
			ListenableWorker.Result.success()
		} catch (e: Exception) {
			log.e(e)

			ListenableWorker.Result.failure()
		}
	}

	private fun showUpdateNotification(isRealUpdate: Boolean) {
		val notificationManager =
			NotificationManagerCompat.from(applicationContext)

		val intent =
			Intent(applicationContext, HakiAppUpdateActivity::class.java).apply {
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			}

		val pendingIntent = PendingIntent.getActivity(
			applicationContext,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		val customView =
			RemoteViews(applicationContext.packageName, 2131558637)

		val builder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
		builder.setSmallIcon(R.drawable.img_notification_logo)
		builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
		builder.setCustomContentView(customView)
		builder.setContentIntent(pendingIntent)
		builder.setAutoCancel(true)
		val notification = builder.build()

		val notificationId =
			if (isRealUpdate) 1001
			else 1002

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (PackageManager.PERMISSION_GRANTED ==
					ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)) {
					notificationManager.notify(notificationId, notification)
				} else {
					return
				}
			} else {
				notificationManager.notify(notificationId, notification)
			}
		} catch (e: SecurityException) {
			e.printStackTrace()
			return
		}

		AppPrefs.updateType = if (isRealUpdate) "real" else "fake"
		AppPrefs.lastUpdateNotificationTime = System.currentTimeMillis()
	}
}
