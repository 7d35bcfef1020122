/*
 * Calls homeTrendingBlock on every themesFlow emission, ignoring the emitted value.
 */
package app.privarix.home


suspend fun homeTrendingCollector(fragment: HomeTabFragment) {
    fragment.run {
        viewModel.themesFlow.collect {
            homeTrendingBlock(fragment)
        }
    }
}
