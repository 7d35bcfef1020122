package I

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

// Leftover names of androidx.core's notification code that the update worker calls; each hands on
// to NotificationCompat's public API.

/**
 * A notification on [channelId] being built: [x] holds its icon and flags, [u] its custom view, [g]
 * its tap intent; [b] builds it.
 */
class x_2(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    val x = Notification()
    var u: RemoteViews? = null
    var g: PendingIntent? = null

    fun f(style: NotificationCompat.Style) {
        builder.setStyle(style)
    }

    /** Sets or clears the notification flags [mask]. */
    fun d(mask: Int, on: Boolean) {
        x.flags = if (on) x.flags or mask else x.flags and mask.inv()
    }

    fun b(): Notification = builder.setSmallIcon(x.icon).setCustomContentView(u).setContentIntent(g).build()
        .also { it.flags = it.flags or x.flags }
}

/** The style of a notification with a custom view, drawn inside the system's decoration. */
class E_2(val kind: Int) : NotificationCompat.DecoratedCustomViewStyle()

/** Posts notifications. */
class J_2(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    @android.annotation.SuppressLint("MissingPermission")
    fun a(notification: Notification, id: Int) = manager.notify(id, notification)
}
