/*
 * Binds a settings row view as a SwitchRowBinding; ViewItemSetting uses the shared BINDER instance
 * as its bind method.
 */
package app.setting

import android.view.View

import androidx.viewbinding.ViewBinding

import app.binding.SwitchRowBinding

class ItemSettingBindFunction : (View) -> ViewBinding {
    override operator fun invoke(view: View): ViewBinding = SwitchRowBinding.bind(view)

    companion object {
        val BINDER: ItemSettingBindFunction = ItemSettingBindFunction()
    }
}
