/*
 * Handles the language screen's buttons: action 0 saves the choice, and any other action calls
 * goBack. Saving needs some item in the view model's list to be selected, otherwise it shows a
 * toast. With a selection it logs an analytics event holding the selected name, with a callback
 * that launches loadBanner in the view lifecycle scope. If that launch fails, the callback
 * navigates onward when opened from preview, otherwise up.
 */
package app.language

import androidx.navigation.NavOptions
import app.analytics.Analytics
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import kotlinx.coroutines.launch
import ads.placement.EventParams
import app.ads.pool.AdSession

class LanguageClickListener(
    private val fragment: LanguageFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) {
            val eventName = "scLanguage_Save_CLICK"
            // Reads the list when the builder runs, not at click time; with no selection the value
            // is a single space.
            val paramsBuilder: EventParams.() -> Unit = {
                val selectedLanguage = fragment.viewModel.languageList.value
                    .firstOrNull { it.isSelected }
                val selectedName = selectedLanguage?.language?.name ?: " "
                putString("custom_value_10", selectedName)
            }

            val callback: (AdSession) -> Unit = { _: AdSession ->
                try {
                    // Only failures while getting the scope or launching reach the catch;
                    // exceptions thrown inside loadBanner do not.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.loadBanner(fragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (fragment.arg_isFromPreview == true) {
                        // Inclusive popUpTo also removes the ringtone preview from the back stack.
                        fragment.navController?.navigate(
                            R.id.action_languageFragment_to_customDescriptionFragment,
                            null,
                            NavOptions.Builder().setPopUpTo(R.id.ringtonePreviewFragment, true).build()
                        )
                    } else {
                        fragment.navController?.navigateUp()
                    }
                }
            }

            val isSelectedLanguage = fragment.viewModel.languageList.value
                .any { it.isSelected }

            if (isSelectedLanguage) {
                Analytics.logEvent(
                    fragment,
                    eventName,
                    paramsBuilder,
                    callback
                )
            } else {
                fragment.mainActivity?.let { activity ->
                    MainActivity.showToast(activity, R.string.please_select_language)
                }
            }
        } else {
            fragment.goBack()
        }
    }
}
