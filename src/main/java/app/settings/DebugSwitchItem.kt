/*
 * Settings row with a fixed label and a switch whose changes are forwarded to a ClipboardAction as
 * the new Boolean state.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.norletor.privarix.R

class DebugSwitchItem(var checked: Boolean, private val listener: ClipboardAction) : SettingsItem {
    private val label = "Debug Remote Server"
    private var toggle: SwitchCompat? = null

    override fun createView(context: Context, layout: LinearLayout): View {
        // Passing false uses the parent for layout params without attaching the view to it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_switch, layout, false)

        val txtLabel = view.findViewById<TextView>(R.id.txtLabel)!!

        toggle = view.findViewById(R.id.toggleSwitch)

        txtLabel.text = label
        toggle?.isChecked = checked

        // The listener is set after isChecked, so applying the initial state does not trigger it.
        toggle?.setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(isChecked)
        }

        return view
    }


}
