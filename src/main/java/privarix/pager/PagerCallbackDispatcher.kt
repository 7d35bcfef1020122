/*
 * Routes ViewPager2 page events to one of several screen-specific handlers chosen by the integer
 * kind, casting the untyped target to the type that kind expects. Kind 0 feeds scroll progress to
 * a dots indicator, and kind 1 disables a toggle on scroll-state changes and selections. Kind 2
 * fans each event out to a list of callbacks. Kind 3 dims tabs that are not current, kind 4
 * rearranges the onboarding screen for each page, and kind 5 pushes the selected theme into a view
 * model's state. Pairing a kind with the wrong target type throws ClassCastException on the first
 * event that kind handles, and any event a kind has no branch for is ignored.
 */
package privarix.pager

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AdManager
import app.binding.OnboardingBinding
import app.indicator.DotsIndicatorController
import app.logging.Logger
import app.theme.category.CategoryTabsHost
import app.toggle.ToggleController
import app.util.LambdaDispatcher
import com.android.haki.ads.base.HakiAdView
import com.norletor.privarix.presentation.fragment.onboarding.OnboardingFragment
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import java.util.ConcurrentModificationException

// One page-change callback type serving several screens; `kind` picks the behaviour and `target` holds its state
// (kind 2 forwards every event to a list of callbacks).
class PagerCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // The controller takes the offset before the position, the reverse of this callback's
            // own parameter order.
            0 -> (target as DotsIndicatorController).onPageScrolled(positionOffset, position)
            2 -> {
                // This is an unchecked cast, and the list is iterated directly. Adding or removing
                // a callback from inside a callback makes the iterator throw
                // ConcurrentModificationException, which is rethrown below as
                // IllegalStateException.
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                try {
                    for (callback in callbacks) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // Every state change disables the toggle, including a return to idle, and nothing in
            // this class enables it again.
            1 -> (target as ToggleController).setEnabled(false)
            2 -> {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                try {
                    for (callback in callbacks) {
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> (target as ToggleController).setEnabled(false)
            2 -> {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                try {
                    for (callback in callbacks) {
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            3 -> {
                // Without a binding, for example before the view exists or after it is destroyed,
                // there are no tabs to update.
                val binding = (target as CategoryTabsHost).pagerBinding ?: return
                val tabLayout = binding.tabLayout
                val tabCount = tabLayout.tabCount
                for (i in 0 until tabCount) {
                    val tab = tabLayout.getTabAt(i) ?: continue
                    val item = tab.view
                    // Alpha is compared against the pager's currentItem, not the position
                    // argument. For example, with three tabs and currentItem 1, tab 1 gets 1.0
                    // while tabs 0 and 2 get 0.4.
                    val pageIndex = binding.viewPager.currentItem
                    item.alpha = if (i == pageIndex) 1.0f else 0.4f
                }
            }
            4 -> {
                // The screen name is 1-based, so position 0 logs "scOnboarding_1".
                Logger.log(6, "scOnboarding_" + (position + 1), null)
                val fragment = target as OnboardingFragment
                val premiumEnabled = fragment.isPremium
                // On this path, positions 0 and 1 show skip and keep the content pinned to the
                // parent bottom. Position 2 hides skip and the content. Position 3 shows start,
                // the action row and the ad, and releases the content's bottom constraint.
                if (premiumEnabled) {
                    if (position == 3) {
                        (fragment.binding as OnboardingBinding?)?.adView?.let { HakiAdView.c(it, null, 7) }
                    }
                    (fragment.binding as OnboardingBinding?)?.skipButton?.let { it.visibility = if (position < 2) View.VISIBLE else View.GONE }
                    (fragment.binding as OnboardingBinding?)?.startButton?.let { it.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE }
                    (fragment.binding as OnboardingBinding?)?.actionRow?.let { it.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE }
                    (fragment.binding as OnboardingBinding?)?.adView?.let { it.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE }
                    (fragment.binding as OnboardingBinding?)?.contentView?.let { view ->
                        view.visibility = if (position == 2) View.INVISIBLE else View.VISIBLE
                        val params = view.layoutParams as ConstraintLayout.LayoutParams
                        // In ConstraintLayout, -1 is UNSET and 0 is the parent id. Assigning
                        // layoutParams back afterwards makes the view pick up the change.
                        params.bottomToBottom = if (position == 3) -1 else 0
                        view.layoutParams = params
                    }
                } else {
                    // On this path an ad is created and shown on every selection. The start
                    // button, action row and ad are always visible, skip is hidden, and only the
                    // button text changes: position 2 uses a different string resource from every
                    // other page.
                    AdManager.createAd("scOnboarding_INLINE_Bottom").show()
                    (fragment.binding as OnboardingBinding?)?.skipButton?.let { it.visibility = View.GONE }
                    (fragment.binding as OnboardingBinding?)?.startButton?.let { it.visibility = View.VISIBLE }
                    (fragment.binding as OnboardingBinding?)?.startButton?.let { button ->
                        button.text = fragment.getString(if (position == 2) 2132017321 else 2132017475)
                    }
                    (fragment.binding as OnboardingBinding?)?.actionRow?.let { it.visibility = View.VISIBLE }
                    (fragment.binding as OnboardingBinding?)?.adView?.let { it.visibility = View.VISIBLE }
                    (fragment.binding as OnboardingBinding?)?.contentView?.let { view ->
                        view.visibility = View.VISIBLE
                        val params = view.layoutParams as ConstraintLayout.LayoutParams
                        params.bottomToBottom = -1
                        view.layoutParams = params
                    }
                }
            }
            5 -> {
                println("onPageSelected: $position")
                val fragment = target as BrasaTraFragment
                fragment.currentPage = position
                val viewModel = fragment.viewModel
                val function = LambdaDispatcher(23, this, fragment)
                val channel = viewModel.callThemeState

                // A position past the end of randomThemes, including an empty list, passes null to
                // the function and leaves the state untouched.
                if (position >= channel.value.randomThemes.size) {
                    function.invoke(null)
                    return
                }

                val baseTheme = channel.value.randomThemes[position]
                val theme = channel.value.theme
                // The page's theme supplies every field except these four, which come from the
                // current theme when it has them, so those choices carry over from page to page.
                val updatedTheme = baseTheme.copy(
                    acceptButtonUrl = theme?.acceptButtonUrl ?: baseTheme.acceptButtonUrl,
                    rejectButtonUrl = channel.value.theme?.rejectButtonUrl ?: baseTheme.rejectButtonUrl,
                    buttonId = channel.value.theme?.buttonId ?: baseTheme.buttonId,
                    avatarUrl = channel.value.theme?.avatarUrl ?: baseTheme.avatarUrl
                )
                // The whole value is replaced in one assignment so that theme and videoState
                // change together; videoState's themeId and live flag are taken from the new
                // theme.
                channel.value = (
                    channel.value.copy(
                        theme = updatedTheme,
                        videoState = channel.value.videoState.copy(
                            themeId = updatedTheme.id,
                            isLive = updatedTheme.isLiveTheme
                        )
                    )
                )
                // This runs after the state update, so it receives the merged theme. Afterwards,
                // premiumState changes only if premiumPages has an entry for the page's id.
                function.invoke(updatedTheme)
                // The shown page's own premium state is what Apply checks.
                viewModel.premiumPages[baseTheme.id]?.let { viewModel.premiumState.value = it }
            }
        }
    }

    /**
     * The capacity of 3 only sizes the list; it starts empty, so events reach nobody until
     * callbacks are added to target.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)
}
