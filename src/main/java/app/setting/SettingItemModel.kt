/*
 * Models one settings row: its fields choose the title, end icon, and arrow and switch visibility,
 * and bind applies them to a SwitchRowBinding.
 */
package app.setting

import android.view.View

import androidx.viewbinding.ViewBinding

import app.brasatra.ClickDispatcher

import com.norletor.privarix.R
import app.binding.SwitchRowBinding

import app.epoxy.PaddedBindingModel

import app.util.setVisibleOrGone

data class ViewItemSetting(
    val prefix: Int,
    val iconRes: Int,
    val hasArrow: Boolean = false,
    val hasSwitch: Boolean = false,
    val switchStatus: Boolean? = null,
    val onClick: () -> Unit,
) : PaddedBindingModel() {

    init {
        // The model id comes from prefix, so two rows with the same title resource get the same
        // id.
        id("setting_$prefix")
    }

    override val bindMethod: (View) -> ViewBinding = ItemSettingBindFunction.BINDER

    override fun getDefaultLayout(): Int {
        return R.layout.item_setting
    }

    override fun bind(binding: ViewBinding) {
        val row = binding as SwitchRowBinding
        row.iconStart.setVisibleOrGone(hasArrow)
        row.toggle.setVisibleOrGone(hasSwitch)
        row.title.setText(prefix)
        row.iconEnd.setImageResource(iconRes)
        // When switchStatus is null, the toggle's checked state is left as it was.
        if (switchStatus != null) {
            row.toggle.setChecked(switchStatus!!)
        }
        row.root.setOnClickListener(ClickDispatcher(this, 8))
    }
}
