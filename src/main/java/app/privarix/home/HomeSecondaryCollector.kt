package app.privarix.home

import app.flowutil.FlowCollectors

suspend fun homeSecondaryCollector(fragment: HomeTabFragment) {
    fragment.run {
        // Each emission reruns homeSecondaryBlock, which receives only the fragment and not the
        // value.
        FlowCollectors.collectFlow(viewModel.themesFlow) {
            homeSecondaryBlock(fragment)
        }
    }
}
