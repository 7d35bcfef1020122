/*
 * Sets 12 dp spacing and rebuilds the Epoxy models from the fragment's current themes, but only
 * when the recycler view exists.
 */
package app.theme

import success.EpoxyModelsBuilder
import com.norletor.privarix.data.model.Theme

class ApplyListSpacingCoroutine(private val fragment: BaseThemeListFragment<*>) {
    fun run(items: List<Theme>) {
        val recyclerView = fragment.getRecyclerView() ?: return
        val themeItems = fragment.getThemes()
        recyclerView.setItemSpacingDp(12)
        recyclerView.withModels(EpoxyModelsBuilder(5, fragment, themeItems))
    }
}
