package app.setting

import android.view.View

import androidx.viewbinding.ViewBinding

import com.norletor.privarix.databinding.ItemSettingBinding

class ItemSettingBindFunction : (View) -> ViewBinding {
    override operator fun invoke(view: View): ViewBinding = ItemSettingBinding.bind(view)

    /**
     * One shared stateless instance, so each bind reuses it instead of allocating.
     */
    companion object {
        val BINDER: ItemSettingBindFunction = ItemSettingBindFunction()
    }
}
