/*
 * Settings row that shows a full-width button running the given action on click; the same action
 * is also exposed through onClick.
 */
package app.settings

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

class ButtonItem(
    private val label: String,
    private val action: () -> Unit
) : SettingsItem {
    private var button: Button? = null

    /** The click's action, as the click switchboard (ClickDispatcher 14) runs it. */
    val onClick: () -> Unit get() = action

    override fun createView(context: Context, layout: LinearLayout): View {
        // Each call builds a fresh Button and replaces the stored one.
        button = Button(context).apply {
            text = label
            setOnClickListener { action() }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // These margins are pixels, not dp.
                setMargins(0, 8, 0, 8)
            }
        }
        return button!!
    }
}
