package app.di

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Activity-scoped state shared by every BaseFragment: the visibility of the toolbar and bottom navigation
 * (width) and of the footer banner (height), as View visibility values, which MainActivity applies.
 */
class ScheduledItem : ViewModel() {
    data class AppBarSize(val width: Int, val height: Int)

    val _appBarSize = MutableStateFlow(AppBarSize(0, 0))
}
