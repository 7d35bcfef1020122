package com.android.haki.update

import I.E_2
import I.J_2
import I.x_2
import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.android.haki.R
import g2.s_2
import g2.u_2
import h2.w_2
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
				val updateInfo: L4.a_2 = w_2.q(appUpdateManager.a())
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

				return u_2()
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
			u_2()
		} catch (e: Exception) {
			log.e(e)

			s_2()
		}
	}

	private fun showUpdateNotification(isRealUpdate: Boolean) {
		val notificationManager =
			J_2(applicationContext)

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

		val builder = x_2(applicationContext, NOTIFICATION_CHANNEL_ID)
		builder.x.icon = R.drawable.img_notification_logo
		builder.f(E_2(3))
		builder.u = customView
		builder.g = pendingIntent
		builder.d(16, true)
		val notification = builder.b()

		val notificationId =
			if (isRealUpdate) 1001
			else 1002

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (PackageManager.PERMISSION_GRANTED ==
					J.d_2.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)) {
					notificationManager.a(notification, notificationId)
				} else {
					return
				}
			} else {
				notificationManager.a(notification, notificationId)
			}
		} catch (e: SecurityException) {
			e.printStackTrace()
			return
		}

		AppPrefs.updateType = if (isRealUpdate) "real" else "fake"
		AppPrefs.lastUpdateNotificationTime = System.currentTimeMillis()
	}
}
