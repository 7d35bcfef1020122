/*
 * Handles clicks on items that each carry a fixed index. Kind 0 applies a playback speed chosen
 * from an options list; any other kind moves a view pager to the clicked dot. Because position is
 * set at construction, each item needs its own instance.
 */
package app.dispatch2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dots.DotsIndicatorBase
import eventbridge.ViewPager2Bridge

class DotClickListener(val position: Int, val kind: Int, val owner: Any?) : View.OnClickListener {
    override fun onClick(clicksBefore: View) {
        when (kind) {
            0 -> {
                val holder = owner as SpeedOptionsAdapter
                val controls = holder.controls
                // Choosing the speed that is already selected skips the change, but the popup is
                // still closed.
                if (position != holder.selectedIndex) PlayerControls.setPlaybackSpeed(controls, holder.speeds[position])
                controls.settingsPopup.dismiss()
            }
            else -> {
                val indicator: DotsIndicatorBase = owner as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // A missing pager counts as zero pages, so the click is ignored. Positions
                    // past the page count are also ignored, and valid positions scroll smoothly.
                    if (position < (if (pager != null) (pager as ViewPager2Bridge).getCount() else 0)) {
                        val currentPager = indicator.pager!!
                        ((currentPager as ViewPager2Bridge).viewPager as ViewPager2).setCurrentItem(position, true)
                    }
                }
            }
        }
    }
}
