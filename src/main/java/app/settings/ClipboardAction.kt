/*
 * Callback with two modes: mode 0 copies a String to the clipboard and shows it in a toast, and
 * any other mode switches RemoteDebugServer on or off from a Boolean.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.debug.RemoteDebugServer

class ClipboardAction(private val context: Context, private val mode: Int) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when (mode) {
            0 -> {
                val text = p0 as String
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied text", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copied to clipboard: $text", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // DebugSwitchItem passes a Boolean here, so its ClipboardAction must use a mode
                // other than 0, or the String cast fails.
                if (p0 as Boolean) {
                    RemoteDebugServer.enable(context)
                } else {
                    RemoteDebugServer.disable()
                }
            }
        }
        return Unit
    }
}
