package app.brasatra

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.epoxy.FragmentListPagerAdapter
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import ui.dialogs.RatingDiffCallback

class ThemePagerAdapter(fragment: BrasaTraFragment) :
    FragmentListPagerAdapter(fragment, RatingDiffCallback(3)) {

    /**
     * Keyed by position; a cached fragment is returned even if the item at that position changes
     * later.
     */
    val fragmentCache = mutableMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        fragmentCache[position]?.let {
            return it
        }

        // A null theme marks the trailing last page, which is never cached.
        (getItemAt(position) as ThemeItem).theme?.let {
            fragmentCache[position] = ThemeVideoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("theme", it)
                }
            }
            return fragmentCache[position]!!
        }

        return LastPageFragment()
    }

    fun updateThemes(wallpapers: List<CallTheme>) {
        val items = wallpapers.map { ThemeItem(it) }.toMutableList()
        // The last page is added only when more than one theme exists; zero or one theme gets
        // none.
        if (wallpapers.size > 1) {
            items.add(ThemeItem(null))
            println("Update list ${items[0].theme?.themeUrl}")
        }
        // Fragments are cached by position, so a new list starts a new cache.
        fragmentCache.clear()
        listDiffer.submitList(items.toList<Any>(), null)
    }

    /** Pages are known by their theme, so the pager keeps each theme's page when themes are inserted before it. */
    override fun getItemId(position: Int): Long = (getItemAt(position) as ThemeItem).theme?.id ?: Long.MAX_VALUE

    override fun containsItem(itemId: Long): Boolean = listDiffer.currentList.any { (it as ThemeItem).theme?.id ?: Long.MAX_VALUE == itemId }
}
