package app.brasatra

import customize.ui.DataState
import customize.ui.SeeAllViewModel
import kotlinx.coroutines.flow.StateFlow

/** The customize lists (buttons among them) that the preview's button list follows. */
val SeeAllViewModel.state: StateFlow<DataState>
    get() = dataState
