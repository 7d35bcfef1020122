package app.theme.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.data.model.Theme
import converters.GsonConverters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The categories shown as pager tabs and the themes loaded per category, shared by a pager host
 * and its category pages. [category] is the page that asked last; each page reads its own entry
 * of [themesByCategory]. A picker's pages share their host's instance, so [setOnlyOnline] stays
 * with that picker.
 */
open class ThemeCategoryState(
    @JvmField val categoryRepository: GsonConverters,
    @JvmField val themeRepository: ThemeLoader,
) : ViewModel() {
    @JvmField val categories = MutableStateFlow<List<Category>>(emptyList())
    @JvmField val themesByCategory = MutableStateFlow<Map<Category, List<Theme>>>(emptyMap())

    var category: Category? = null
    private var onlyOnline = false

    /** The map of loaded themes, as the category pages render it. */
    val uiState: StateFlow<Map<Category, List<Theme>>> = themesByCategory.asStateFlow()

    /** The tab list: each new list sets the tab titles again. */
    val tabEvents: StateFlow<List<Category>> = categories.asStateFlow()

    /** Background pickers offer only themes the backend serves (no local or picked images). */
    fun setOnlyOnline() {
        onlyOnline = true
    }

    /** Loads (or refreshes the premium flags of) the themes of [category]. */
    suspend fun getThemes() {
        val category = category ?: return
        loadCategoryThemes(category)
        if (onlyOnline) {
            themesByCategory.update { it + (category to it[category].orEmpty().filter { theme -> theme.url.startsWith("http") }) }
        }
    }

    /** Loads the categories again when an earlier load brought none. */
    fun retry() {
        loadCategoriesIfEmpty()
    }

    open fun loadCategoriesIfEmpty() {
        if (categories.value.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) { loadCategories() }
        }
    }
}

/** Starts the category load and hands each category list to the host's pager adapter. */
suspend fun collectCategories(host: CategoryTabsHost) {
    host.viewModel.loadCategoriesIfEmpty()
    host.viewModel.categories.collect { host.adapter?.listDiffer?.submitList(it) }
}

/** Titles each tab with the name of its category. */
fun collectTabs(host: CategoryTabsHost) {
    val tabLayout = host.pagerBinding?.tabLayout ?: return
    val categories = host.viewModel.categories.value
    for (i in 0 until tabLayout.tabCount) {
        tabLayout.getTabAt(i)?.text = categories.getOrNull(i)?.name
    }
}
