/*
 * Supplies DiffUtil identity and content checks for three item kinds, chosen by the constructor's
 * type code. Each branch casts both items, so a list whose items don't match the code throws
 * ClassCastException.
 */
package ui.dialogs

import androidx.recyclerview.widget.DiffUtil
import app.brasatra.ThemeItem
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Category

// type selects the item kind: 0 stars, 2 categories, otherwise themes
public class RatingDiffCallback<T : Any>(private val type: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (type) {
        0 -> (oldItem as RatingStarItem).star == (newItem as RatingStarItem).star
        2 -> (oldItem as Category).id == (newItem as Category).id
        else -> {
            val oldTheme: CallTheme? = (oldItem as ThemeItem).theme
            val newTheme: CallTheme? = (newItem as ThemeItem).theme
            // An item with a null theme never matches, even against another null, so such rows are
            // never treated as the same item.
            oldTheme != null && newTheme != null && oldTheme.id == newTheme.id
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when (type) {
        // Identity is the star number; only the selected value decides whether a star is rebound.
        0 -> (oldItem as RatingStarItem).selected == (newItem as RatingStarItem).selected
        // Relies on Category's own equals for the content check.
        2 -> (oldItem as Category) == (newItem as Category)
        else -> (oldItem as ThemeItem).theme?.id == (newItem as ThemeItem).theme?.id
    }
}
