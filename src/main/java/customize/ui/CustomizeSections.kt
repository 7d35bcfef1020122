package customize.ui

import app.util.LambdaDispatcher
import com.airbnb.epoxy.Carousel
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment

/** Builds the screen's sections (avatars, buttons, backgrounds) from [state]. */
fun CustomizeFragment.onCustomizeState(state: DataState) {
    val sections = LambdaDispatcher(12, state, this)
    binding?.recyclerView?.withModels { sections(this) }
}

/** Back on the screen: the backgrounds' premium flags follow what was unlocked meanwhile. */
fun CustomizeFragment.onCustomizeResumed() {
    viewModel.refresh()
}

/** A carousel's padding and item spacing, both [dp]. */
fun carouselPadding(dp: Int): Carousel.Padding = Carousel.Padding.dp(dp, dp)
