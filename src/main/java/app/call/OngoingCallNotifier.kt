/*
 * Posts or updates the ongoing-call notification under id 1. Its title is the call's number or a
 * string resource, its text is the elapsed time from CallManager, and CallStyle adds a hang-up
 * action. Each call rebuilds the whole notification, so OngoingCallCollector reposting on every
 * change refreshes the shown time. Unlike the incoming notifier, it sets high priority and a
 * full-screen intent, and it uses notify rather than startForeground.
 */
package app.call

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.contacts.model.CallRecord
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.service.CallService
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

internal class OngoingCallNotifier(private val service: CallService) {

    /**
     * Lint cannot see the XXPermissions test below, so the permission warning on notify is
     * suppressed.
     */
    @SuppressLint("MissingPermission")
    fun show(launchState: CallRecord?) {
        val context = service
        if (!XXPermissions.isGranted(context, "android.permission.POST_NOTIFICATIONS")) {
            return
        }

        val channelId = context.getString(2132017185)
        val builder = NotificationCompat.Builder(context, channelId)

        builder.setChannelId(context.applicationContext.packageName)
        builder.setAutoCancel(false)

        // Set small icon
        builder.setSmallIcon(2131755008)

        var dispatchVar: String? = null
        // Any null in the call, details or handle chain leaves dispatchVar null. An exception is
        // only printed, and the string resource becomes the title.
        try {
            val call = CallManager.getInstance().call
            if (call != null) {
                val details = call.details
                if (details != null) {
                    val handle = details.handle
                    if (handle != null) {
                        dispatchVar = handle.schemeSpecificPart
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val callTitle: String = dispatchVar ?: context.getString(2132017678)
        builder.setContentTitle(callTitle)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)

        // "mm" has no hour field, so an hour field is added from one hour on. 75 s gives 75000 ms
        // and "01:15", while 3600 s gives "01:00:00".
        val formatStr = "mm:ss"
        val dateTime = SimpleDateFormat(formatStr)
        // The elapsed time is a duration, so it must not be shifted by the local time zone
        dateTime.timeZone = TimeZone.getTimeZone("UTC")
        // elapsed is in seconds, hence the factor of 1000 below.
        val elapsed = CallManager.getInstance().elapsed
        val millis = elapsed * 1000
        if (millis >= 3600000) {
            dateTime.applyPattern("HH:mm:ss")
        }
        // DateFormat treats a Number as milliseconds since the epoch. With UTC set, HH shows the
        // hours of the duration correctly only below 24 hours.
        val formatted = dateTime.format(millis)
        builder.setContentText(formatted)

        // Load caller avatar if available
        val callerInfo = CallService.callerInfoState.value
        val avatarPath = callerInfo?.avatarUri?.path
        val validPath = avatarPath?.takeIf { File(it).exists() }
        // Both a missing file and one that fails to decode fall back to the app icon drawable.
        if (validPath != null) {
            val contactPhoto = BitmapFactory.decodeFile(validPath)
            if (contactPhoto != null) {
                builder.setLargeIcon(contactPhoto)
            } else {
                val avatar = ContextCompat.getDrawable(context, 2131755008)
                val avatarBitmap = avatar?.toBitmap()
                if (avatarBitmap != null) {
                    builder.setLargeIcon(avatarBitmap)
                }
            }
        } else {
            val avatar = ContextCompat.getDrawable(context, 2131755008)
            val avatarBitmap = avatar?.toBitmap()
            if (avatarBitmap != null) {
                builder.setLargeIcon(avatarBitmap)
            }
        }

        val pendingIntent = service.createPendingIntent()
        builder.setContentIntent(pendingIntent)
        // The same activity intent is used for tapping the notification and for the full-screen
        // launch, each from a separate createPendingIntent call.
        builder.setFullScreenIntent(service.createPendingIntent(), true)

        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setOngoing(true)

        val action = service.getCallerInfo()
        builder.addPerson(action)

        val person = service.getCallerInfo()
        // The hang-up button sends ACTION_HANGUP back to the service.
        val hangupAction = service.getServicePendingIntent("ACTION_HANGUP")
        builder.setStyle(NotificationCompat.CallStyle.forOngoingCall(person, hangupAction))

        val notification = builder.build()

        try {
            // Id 1 matches the foreground notification posted by IncomingCallNotifier, so this
            // updates it in place. A failure to post is only printed.
            NotificationManagerCompat.from(context).notify(1, notification)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
