package seeall

import app.privarix.seeall.SeeAllFragment
import com.airbnb.epoxy.EpoxyController
import functions.ItemModel
import kotlinx.coroutines.flow.StateFlow
import navigation.BackPressHandler

/**
 * The see-all grid in the form the avatar and button screens give it: [getItems] is the grid's
 * item flow, [titleResId] its title and [createModel] the builder of each position. Back leaves
 * the screen unless the screen handles it itself.
 */
abstract class BaseSeeAllFragment<T> : SeeAllFragment<T>(), BackPressHandler {
    abstract fun getItems(): StateFlow<List<T>>
    abstract val titleResId: Int
    /** How many items the screen shows at a time. */
    abstract val pageSize: Int
    abstract fun createModel(position: Int, data: T): ItemModel

    override val itemFlow: StateFlow<List<T>> get() = getItems()
    override val titleRes: Int get() = titleResId
    override val itemSpacingDp: Int get() = 8

    @Suppress("UNCHECKED_CAST")
    override fun createItemClickHandler(position: Int, data: Any?): EpoxyController.() -> Unit =
        createModel(position, data as T)

    override fun onBackPressed() {
        navController?.popBackStack()
    }
}

/** The button grid's base: the same see-all grid. */
typealias BaseButtonSeeAllFragment<T> = BaseSeeAllFragment<T>
