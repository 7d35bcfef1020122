package app.ads

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import app.search.SearchTagToggle
import com.norletor.privarix.data.model.Tag
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import com.norletor.privarix.presentation.fragment.setting.SettingFragment

/**
 * A two-argument callback of a screen, by [kind]. Kind 3: the settings screen's fragment-result
 * listener, where the ringtone picked in the ringtone screen (result "Ringtone", a Uri) becomes the
 * device's default ringtone. Kind 2: the search screen's tag click (tag, whether it was selected),
 * which toggles the tag in the selected tags.
 */
class ResultHandler(private val fragment: Fragment, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        if (kind == 2) {
            SearchTagToggle(fragment as SearchFragment, second as Boolean, first as Tag).invoke(AdSession())
            return
        }
        if (kind != 3 || first != "Ringtone") return
        val uri = BundleCompat.getParcelable(second as Bundle, "Ringtone", Uri::class.java) ?: return
        (fragment as SettingFragment).viewModel.ringtoneRepository.setRingtone(emptyList(), uri)
    }
}
