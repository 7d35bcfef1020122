package app.brasatra

import kotlinx.coroutines.flow.update

class ProgressPollLoop(
    private val viewModel: CallThemeViewModel,
) {
    // Steps the shown progress from 0 to 100 over about two seconds.
    suspend fun run() {
        val limit = 200
        var index = 0
        while (index < limit) {
            kotlinx.coroutines.delay(10L)
            // 200 steps: index 0 gives (0+1)/2 = 0, and index 199 gives 100.
            viewModel.loadingState.update { DownloadingState((index + 1) / 2) }
            index++
        }
    }
}
