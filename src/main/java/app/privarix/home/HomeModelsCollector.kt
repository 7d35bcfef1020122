/*
 * Calls homeModelsBlock on every categoriesFlow emission, ignoring the emitted value.
 */
package app.privarix.home


suspend fun homeModelsCollector(fragment: HomeTabFragment) {
    fragment.run {
        viewModel.categoriesFlow.collect {
            homeModelsBlock(fragment)
        }
    }
}
