/*
 * Pushes a ThemeState onto the preview views: accept and reject animations, the avatar, and the
 * pager of random themes. The pager adapter is created on the first non-empty theme list and kept
 * on the fragment for reuse. Each later call reloads themes when the page count disagrees and
 * restores the saved page.
 */
package app.brasatra

import com.bumptech.glide.Glide
import com.norletor.privarix.data.model.acceptDefault
import com.norletor.privarix.data.model.rejectDefault
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import app.binding.BrasaTraBinding
import app.util.setAnimationWithBackup
import app.util.setVisibleOrGone

class ThemeUpdateJob(
    private val binding: BrasaTraBinding,
    private val fragment: BrasaTraFragment
) {

    suspend operator fun invoke(themeState: ThemeState) {
        themeState.theme?.let { theme ->
            setAnimationWithBackup(binding.ivAccept, theme.acceptButtonUrl, acceptDefault())
            setAnimationWithBackup(binding.ivReject, theme.rejectButtonUrl, rejectDefault())
            binding.ivAccept.playAnimation()
            binding.ivReject.playAnimation()
            println("updateTheme avatar 3: ${theme.id} ${theme.avatarUrl}")
            binding.avatarContainer.setVisibleOrGone(theme.avatarUrl.isNotEmpty())
            Glide.with(binding.root)
                .load(theme.avatarUrl)
                .into(binding.ivAvatar)
        }
        themeState.randomThemes.takeIf { it.isNotEmpty() }?.also { randomThemes ->
            if (fragment.previewFragmentHelper == null || binding.viewPager.adapter == null) {
                fragment.previewFragmentHelper = ThemePagerAdapter(fragment)
                binding.viewPager.adapter = fragment.previewFragmentHelper
                binding.viewPager.offscreenPageLimit = 2
                (fragment.binding as? BrasaTraBinding)?.viewPager?.registerOnPageChangeCallback(
                    fragment.pageChangeCallback
                )
                (fragment.previewFragmentHelper)?.updateThemes(randomThemes)
            }
            // The expected count is one page per theme plus one extra page for two or more themes:
            // 3 themes give 4 pages, and 1 theme gives 1.
            if (fragment.previewFragmentHelper?.itemCount != randomThemes.size + (/* the last page */ if (randomThemes.size > 1) 1 else 0)) {
                fragment.previewFragmentHelper?.updateThemes(randomThemes)
            }
            // Page 0 is the pager's default, so only a nonzero saved page is restored, without
            // scroll animation.
            fragment.currentPage.takeIf { it != 0 }?.also { current ->
                binding.viewPager.setCurrentItem(current, false)
            }
        }
    }
}
