/*
 * Pairs each tile index with an event name and a CustomizeClickAction index. Indexes 0 and 2 open
 * the theme list through 4 and 8, index 1 and any unlisted index pick a gallery image through 3
 * and 5, index 3 opens the button list through 7, and index 4 opens the avatar list through 2. The
 * action is passed to Analytics.trackClick, not called here.
 */
package customize.ui

import app.analytics.Analytics
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment

// "See all" and "add" clicks of the customize screen; each is tracked before its action runs.
class CustomizeSeeAllAction(
    val fragment: CustomizeFragment,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> Analytics.trackClick(fragment, "scCustom_BackgroundSeeAll_CLICK", null, CustomizeClickAction(fragment, 4), 30)
            1 -> Analytics.trackClick(fragment, "scCustom_BackgroundAdd_CLICK", null, CustomizeClickAction(fragment, 3), 30)
            2 -> Analytics.trackClick(fragment, "scCustom_Background_SeeAll_CLICK", null, CustomizeClickAction(fragment, 8), 30)
            3 -> Analytics.trackClick(fragment, "scCustom_BtnCall_SeeAll_CLICK", null, CustomizeClickAction(fragment, 7), 30)
            4 -> Analytics.trackClick(fragment, "scCustom_AvatarSeeAll_CLICK", null, CustomizeClickAction(fragment, 2), 30)
            else -> Analytics.trackClick(fragment, "scCustom_Avatar_SeeAll_CLICK", null, CustomizeClickAction(fragment, 5), 30)
        }
    }
}
