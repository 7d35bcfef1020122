/*
 * Base for fragments that show themes in an Epoxy recycler view. Once the binding view exists, it
 * starts a coroutine that collects the view model's theme flow while the fragment is resumed, and
 * then it calls onBound. Subclasses supply the recycler view and may override click handling, the
 * view model, and the header, footer and placeholder models.
 */
package app.theme

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.launch
import app.items.CallBackgroundItem

abstract class BaseThemeListFragment<VB : ViewBinding> : BaseFragment<VB>() {


    val cache = hashMapOf<Any, Any?>()

    abstract fun getRecyclerView(): EpoxyRecyclerView?

    override fun onBindingViewCreated(vb: VB) {
        if (binding != null) {
            // Launched in the view lifecycle scope, so collection ends when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                ThemeListResumedLauncher(this@BaseThemeListFragment).run()
            }
            onBound()
        }
    }

    open fun onBound() {}

    open fun onThemeClick(item: Theme) {
        BrasaTraFragment.navigateToBackground(navController, item, this, null)
    }

    open fun getThemeViewModel(): ThemeListViewModel = themeViewModel

    @Suppress("UNCHECKED_CAST")
    open fun getThemes(): List<Theme> = getThemeViewModel().readOnlyThemesFlow.value as List<Theme>

    /**
     * Adds ten fake themes with ids 1 to 10, each with a click handler that does nothing.
     */
    open fun addPlaceholders(controller: EpoxyController) {
        (1..10).forEach { index ->
            controller.add(
                CallBackgroundItem(Theme.createFakeTheme(index.toLong()), false) {}
            )
        }
    }
    open fun addHeaderModels(controller: EpoxyController) = Unit
    open fun addFooterModels(controller: EpoxyController) = Unit

    final override fun onDestroyView() {
        // Empties the cache each time the view is torn down.
        cache.clear()
        super.onDestroyView()
    }
}
