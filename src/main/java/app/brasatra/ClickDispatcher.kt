/*
 * Routes a view click to one of several screens or view items, picked by the kind code given at
 * construction. Each branch casts target to the type it expects, so a kind paired with a target of
 * another type throws ClassCastException on click.
 */
package app.brasatra

import android.view.View
import app.analytics.Analytics
import app.crop.CallbackLambda
import app.ringtone2.RingtoneViewItem
import app.binding.FragmentSearchBinding
import com.norletor.privarix.presentation.fragment.search.SearchFragment
import com.norletor.privarix.presentation.fragment.search.TagViewItem
import com.norletor.privarix.presentation.fragment.seeall.ThemeSeeAllFragment
import com.norletor.privarix.presentation.fragment.setting.SettingFragment

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds outside 0 to 7 fall to the else branch, which treats target as a SettingItemModel.
        when (kind) {
            0 -> {
                val b = target as LastPageFragment
                Analytics.logEvent(
                    eventName = "scPreview_SeeMore_CLICK",
                    callback = CallbackLambda(b, 10),
                )
            }
            1 -> {
                val b = target as RingtoneViewItem
                b.onClick.invoke(b.ringtone)
            }
            2 -> {
                val b = target as FragmentSearchBinding
                b.searchInput.text?.clear()
            }
            3 -> (target as SearchFragment).dispatchBackPress()
            4 -> (target as TagViewItem).handleClick(view)
            5 -> (target as SeeAllFragment).dispatchBackPress()
            6 -> (target as ThemeSeeAllFragment).dispatchBackPress()
            7 -> {
                val b = target as SettingFragment
                Analytics.logEvent(eventName = "scSetting_Premium_CLICK")
                // Navigates only when a main activity is present; otherwise the click only logs
                // the event.
                b.getMainActivity()?.navigate(
                    2132017227
                )
            }
            else -> (target as SettingItemModel).onClick()
        }
    }
}
