package app.util

import app.privarix.seeall.SeeAllFragment
import com.airbnb.epoxy.EpoxyController

/** The models a see-all grid adds for the item at [position] (its createItemClickHandler). */
fun SeeAllFragment<*>.itemModels(position: Int, data: Any?): EpoxyController.() -> Unit = createItemClickHandler(position, data)
