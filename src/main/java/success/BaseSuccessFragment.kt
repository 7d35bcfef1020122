package success

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseFragment
import app.items.CallBackgroundItem
import app.privarix.home.ThemeListViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.launch

/**
 * Base of the success screen: a carousel of more themes under the applied one. The themes come
 * from the theme list view model (built by the app container); a tap opens the theme's preview.
 */
abstract class BaseSuccessFragment<VB : ViewBinding> : BaseFragment<VB>() {
    val viewModel: ThemeListViewModel by viewModels()

    /** The themes the carousel was last built from. */
    var themes: List<Theme> = emptyList()
        private set

    abstract override fun getScreenName(): String

    abstract fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getRecyclerView(): EpoxyRecyclerView?

    override val logTag: String?
        get() = getScreenName()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = getInflater()

    /** Positions in [themes] that the carousel shows, in order: all of them here. */
    open fun buildItems(): List<Int> = themes.indices.toList()

    /** Starts loading the carousel's themes. */
    open fun loadData() {}

    /** Called once the view is bound, before the carousel follows the themes. */
    open fun onViewBound(vb: VB) {}

    /** Opens the tapped theme in the preview. */
    open fun onThemeClick(item: Theme) {
        BrasaTraFragment.navigateToBackground(navControllerOrNull(), item, this, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindingViewCreated(vb: VB) {
        onViewBound(vb)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.themesFlow.collect { list ->
                themes = (list as? List<Theme>).orEmpty()
                getRecyclerView()?.withModels {
                    buildItems().forEach { index ->
                        val theme = themes[index]
                        add(CallBackgroundItem(theme, false) { onThemeClick(theme) })
                    }
                }
            }
        }
        loadData()
    }
}
