/*
 * Inflates the settings fragment layout into a FragmentSettingBinding, shaped like a generated
 * binding inflate function.
 */
package app.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norletor.privarix.R
import app.binding.FragmentSettingBinding

class SettingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingBinding {
    /**
     * Inflates unattached, then adds the view itself when attachToParent is true, so parent must
     * be non-null in that case.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSettingBinding = FragmentSettingBinding.bind(
        inflater.inflate(R.layout.fragment_setting, parent, false)
            .also { if (attachToParent) parent!!.addView(it) }
    )

    companion object {
        val INFLATER = SettingBindingInflater()
    }
}
