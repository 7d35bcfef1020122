package app.theme

import androidx.lifecycle.ViewModelProvider
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment

/** A theme list's own view model: one per fragment, from its store and its default factory. */
internal val BaseThemeListFragment<*>.themeViewModel: ThemeListViewModel
    get() = ViewModelProvider(this)[ThemeListViewModel::class.java]

/** My Theme's list view model is the screen's own. */
internal val MyThemeFragment.themeViewModel: MyThemeViewModel
    get() = getThemeViewModel()

internal val BaseThemeListFragment<*>.recyclerView
    get() = getRecyclerView()
