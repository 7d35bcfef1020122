package app.call

import I.C_2
import I.x_2
import android.graphics.BitmapFactory
import app.manager.CallManager
import app.contacts.model.CallRecord
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.service.CallService
import java.io.File

internal class IncomingCallNotifier(private val service: CallService) {

    fun show(callState: CallRecord?) {
        val context = service
        // A null record shows nothing and leaves the foreground state untouched.
        if (callState != null) {
            // Check permission
            if (!XXPermissions.isGranted(context, "android.permission.POST_NOTIFICATIONS")) {
                return
            }

            // Build notification
            val channelId = context.getString(2132017185)
            val builder = x_2(context, channelId)

            builder.v = context.applicationContext.packageName

            builder.d(16, false)

            // Set small icon
            builder.x.icon = 2131755008

            // Reading the call handle can throw. On failure, or when any link is null, the title
            // falls back to a string resource.
            val callStr = try {
                CallManager.getInstance().call?.details?.handle?.schemeSpecificPart
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val title = callStr ?: context.getString(2132017678)
            builder.f = x_2.c(title)
            builder.e = x_2.c("Incoming call")

            // Try to load caller avatar
            val avatarPath = CallService.callerInfoState.value?.avatarUri?.path
            val validPath = avatarPath?.takeIf { File(it).exists() }
            // decodeFile returns null for an unreadable image. The drawable resource is then used,
            // and if that also yields null no large icon is set.
            val bitmap = (if (validPath != null) BitmapFactory.decodeFile(validPath) else null)
                ?: L4.b_2.m(context, 2131755008)
                        ?.let { Zb.d_2.U(it) }
            if (bitmap != null) {
                builder.e(bitmap)
            }

            builder.g = service.createPendingIntent()
            builder.d(2, true)

            builder.c.add(service.getCallerInfo())

            // Category
            builder.q = "call"

            // Reject and accept actions
            val person = service.getCallerInfo()
            val rejectIntent = service.getServicePendingIntent("ACTION_REJECT")
            val answerIntent = service.getServicePendingIntent("ACTION_ACCEPT")
            builder.f(C_2(1, person, null, rejectIntent, answerIntent))

            // Start foreground
            context.startForeground(1, builder.b())
        }
    }
}
