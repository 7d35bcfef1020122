package app.incall

import com.airbnb.epoxy.EpoxyRecyclerView

/** Builds the list's models with [build], run on the list's controller (the DTMF keys). */
fun EpoxyRecyclerView.setController(build: (Any?) -> Any?) {
    withModels { build(this) }
}
