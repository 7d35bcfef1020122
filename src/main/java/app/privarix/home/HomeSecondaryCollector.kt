/*
 * Calls homeSecondaryBlock on every themesFlow emission, ignoring the emitted value.
 */
package app.privarix.home


suspend fun homeSecondaryCollector(fragment: HomeTabFragment) {
    fragment.run {
        viewModel.themesFlow.collect {
            homeSecondaryBlock(fragment)
        }
    }
}
