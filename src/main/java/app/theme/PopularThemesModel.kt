/*
 * Epoxy model for a strip of themes that switches between a loading animation and a nested list.
 * Binding also toggles a no-theme label and adds one CallThemeModel_ per theme, all sharing one
 * click listener.
 */
package app.theme

import android.view.View
import app.binding.ViewMyThemePopularBinding
import app.util.setVisibleOrGone
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Theme

class PopularThemesModel(
    val items: List<Theme>,
    val showNoTheme: Boolean,
    val clickListener: ((Theme) -> Unit)?
) : PaddedBindingModel<ViewMyThemePopularBinding>() {

    init {
        // The id depends only on list size and flag, e.g. three themes with false gives
        // my_theme_popular_3_false, so equal-sized lists share an id.
        id("my_theme_popular_${items.size}_$showNoTheme")
    }

    override fun getDefaultLayout(): Int = R.layout.view_my_theme_popular

    override val bindMethod: (View) -> ViewMyThemePopularBinding
        get() = PopularThemeBinder

    override fun ViewMyThemePopularBinding.bind() {
        tvNoTheme.setVisibleOrGone(showNoTheme)

        recyclerView.setNumViewsToShowOnScreen(3f)
        recyclerView.setItemSpacingDp(8)
        // An empty list shows only the loading animation; any item hides it and shows the list.
        lottieLoading.setVisibleOrGone(items.isEmpty())
        recyclerView.setVisibleOrGone(items.isNotEmpty())
        recyclerView.withModels {
            items.forEach { theme ->
                CallThemeModel_()
                    .id("my_theme_popular_item_${theme.id}")
                    .data(theme)
                    .clickListener(clickListener)
                    .addTo(this)
            }
        }
    }
}
