package app.privarix.home

import app.flowutil.FlowCollectors

suspend fun homeTrendingCollector(fragment: HomeTabFragment) {
    fragment.run {
        // Each emission reruns homeTrendingBlock, which receives only the fragment and not the
        // value.
        FlowCollectors.collectFlow(viewModel.readOnlyThemesFlow) {
            homeTrendingBlock(fragment)
        }
    }
}
