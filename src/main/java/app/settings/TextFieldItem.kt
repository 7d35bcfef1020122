/*
 * Settings row with a label and a text box that shows value; a click on the box passes value to
 * onChange, if one is given.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.norletor.privarix.R

class TextFieldItem(
    private val label: String,
    var value: String,
    var hint: String?,
    private val onChange: ((Any?) -> Any?)?
) : SettingsItem {

    var editText: TextInputEditText? = null

    /** The click's action, as the click switchboard (ClickDispatcher 15) runs it: onChange, if any. */
    val onClick: (Any?) -> Any? get() = { onChange?.invoke(it) }

    override fun createView(context: Context, layout: LinearLayout): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_text_field, layout, false)
        val txtLabel = view.findViewById<TextView>(R.id.txtLabel)!!
        editText = view.findViewById(R.id.editText)

        txtLabel.text = label
        editText?.setText(value)

        // The lambda reads value at click time, so later assignments, such as LoadTextCoroutine's,
        // are passed on; the text typed into the box is not copied into value here.
        onChange?.let { action -> editText?.setOnClickListener { action(value) } }

        return view
    }


}
