package app.call

import I.C_2
import I.J_2
import I.x_2
import android.graphics.BitmapFactory
import app.manager.CallManager
import app.contacts.model.CallRecord
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.service.CallService
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

internal class OngoingCallNotifier(private val service: CallService) {

    fun show(launchState: CallRecord?) {
        val context = service
        if (!XXPermissions.isGranted(context, "android.permission.POST_NOTIFICATIONS")) {
            return
        }

        val channelId = context.getString(2132017185)
        val builder = x_2(context, channelId)

        builder.v = context.applicationContext.packageName
        builder.d(16, false)

        // Set small icon
        builder.x.icon = 2131755008

        // Any null link or exception leaves this null, and the title then falls back to a string
        // resource.
        var dispatchVar: String? = null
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
        builder.f = x_2.c(callTitle)
        builder.q = "call"

        // "mm" has no hour field, so durations wrap at one hour. 75 s gives 75000 ms and "01:15",
        // while 3600 s gives "00:00".
        val formatStr = "mm:ss"
        val dateTime = SimpleDateFormat(formatStr)
        // The elapsed time is a duration, so it must not be shifted by the local time zone
        dateTime.timeZone = TimeZone.getTimeZone("UTC")
        val elapsed = CallManager.getInstance().elapsedSeconds
        val millis = elapsed * 1000
        val formatted = dateTime.format(millis)
        builder.e = x_2.c(formatted)

        // Load caller avatar if available
        val callerInfo = CallService.callerInfoState.value
        val avatarPath = callerInfo?.avatarUri?.path
        val validPath = avatarPath?.takeIf { File(it).exists() }
        // A path that exists but does not decode falls back to the same drawable resource as a
        // missing path.
        if (validPath != null) {
            val contactPhoto = BitmapFactory.decodeFile(validPath)
            if (contactPhoto != null) {
                builder.e(contactPhoto)
            } else {
                val avatar = L4.b_2.m(context, 2131755008)
                val avatarBitmap = avatar?.let { Zb.d_2.U(it) }
                if (avatarBitmap != null) {
                    builder.e(avatarBitmap)
                }
            }
        } else {
            val avatar = L4.b_2.m(context, 2131755008)
            val avatarBitmap = avatar?.let { Zb.d_2.U(it) }
            if (avatarBitmap != null) {
                builder.e(avatarBitmap)
            }
        }

        val pendingIntent = service.createPendingIntent()
        builder.g = pendingIntent
        builder.h = service.createPendingIntent()

        builder.d(128, true)
        builder.d(2, true)

        val action = service.getCallerInfo()
        builder.c.add(action)

        val person = service.getCallerInfo()
        val hangupAction = service.getServicePendingIntent("ACTION_HANGUP")
        builder.f(C_2(2, person, hangupAction, null, null))

        val notification = builder.b()

        // A failure to post is only printed, and no ongoing notification appears.
        try {
            // Posts under id 1, the id IncomingCallNotifier passes to startForeground.
            J_2(context).a(notification, 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
