package functions

import com.airbnb.epoxy.EpoxyController

/** Adds the models of one list position to a controller. */
typealias ItemModel = (EpoxyController) -> Unit
