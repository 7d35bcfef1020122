package app.di

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Activity-scoped state shared by every BaseFragment: the visibility of the bottom navigation (width)
 * and of the top bar (height), as View visibility values, which MainActivity applies.
 */
class ScheduledItem : ViewModel() {
    data class AppBarSize(val width: Int, val height: Int)

    val _appBarSize = MutableStateFlow(AppBarSize(0, 0))
}
