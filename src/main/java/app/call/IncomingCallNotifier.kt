/*
 * Builds the incoming-call notification in CallStyle with reject and accept actions, and puts the
 * service in the foreground with it. The title is the number from the current call's handle, with
 * a string resource as fallback. The large icon is the caller's avatar file when it exists and
 * decodes, otherwise the app icon drawable. Without the notification permission nothing is shown.
 */
package app.call

import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.contacts.model.CallRecord
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.service.CallService
import java.io.File

internal class IncomingCallNotifier(private val service: CallService) {

    fun show(callState: CallRecord?) {
        val context = service
        // Unknown callers (a null record) get the notification too.
        run {
            // Check permission
            if (!XXPermissions.isGranted(context, "android.permission.POST_NOTIFICATIONS")) {
                // Because run is inline, this return leaves show itself, so startForeground is
                // never reached.
                return
            }

            // Build notification
            val channelId = context.getString(2132017185)
            val builder = NotificationCompat.Builder(context, channelId)

            builder.setChannelId(context.applicationContext.packageName)

            builder.setAutoCancel(false)

            // Set small icon
            builder.setSmallIcon(2131755008)

            val callStr = try {
                // For a handle such as tel:5551234 this yields 5551234. Any null along the chain
                // or any exception gives null, and the title falls back to the string resource.
                CallManager.getInstance().call?.details?.handle?.schemeSpecificPart
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val title = callStr ?: context.getString(2132017678)
            builder.setContentTitle(title)
            builder.setContentText("Incoming call")

            // Try to load caller avatar
            val avatarPath = CallService.callerInfoState.value?.avatarUri?.path
            val validPath = avatarPath?.takeIf { File(it).exists() }
            // decodeFile returns null for a file it cannot read as an image, so such a file also
            // falls through to the app icon.
            val bitmap = (if (validPath != null) BitmapFactory.decodeFile(validPath) else null)
                ?: ContextCompat.getDrawable(context, 2131755008)
                        ?.toBitmap()
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }

            builder.setContentIntent(service.createPendingIntent())
            builder.setOngoing(true)

            builder.addPerson(service.getCallerInfo())

            // Category
            builder.setCategory(NotificationCompat.CATEGORY_CALL)

            // Reject and accept actions
            val person = service.getCallerInfo()
            val rejectIntent = service.getServicePendingIntent("ACTION_REJECT")
            val answerIntent = service.getServicePendingIntent("ACTION_ACCEPT")
            builder.setStyle(NotificationCompat.CallStyle.forIncomingCall(person, rejectIntent, answerIntent))

            // Start foreground
            context.startForeground(1, builder.build())
        }
    }
}
