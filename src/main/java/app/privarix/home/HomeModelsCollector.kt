package app.privarix.home

import app.flowutil.FlowCollectors

suspend fun homeModelsCollector(fragment: HomeTabFragment) {
    fragment.run {
        // Each emission reruns homeModelsBlock, which receives only the fragment and not the
        // value.
        FlowCollectors.collectFlow(viewModel.categoriesFlow) {
            homeModelsBlock(fragment)
        }
    }
}
