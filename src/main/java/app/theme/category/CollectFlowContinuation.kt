/*
 * On each tab event, runs collectTabs and cancels the run started by the previous event.
 */
package app.theme.category

import kotlinx.coroutines.flow.collectLatest

suspend fun CategoryTabsHost.collectFlow() {
    val flow = viewModel.tabEvents
    flow.collectLatest {
        collectTabs(this@collectFlow)
    }
}
