package app.ads

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.norletor.privarix.presentation.fragment.setting.SettingFragment

/**
 * A fragment-result listener of the settings screen, by [kind]. Kind 3: the ringtone picked in the
 * ringtone screen (result "Ringtone", a Uri) becomes the device's default ringtone.
 */
class ResultHandler(private val fragment: Fragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (kind != 3 || requestKey != "Ringtone") return
        val uri = BundleCompat.getParcelable(bundle, "Ringtone", Uri::class.java) ?: return
        (fragment as SettingFragment).viewModel.ringtoneRepository.setRingtone(emptyList(), uri)
    }
}
