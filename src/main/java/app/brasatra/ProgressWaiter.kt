package app.brasatra

class ProgressWaiter(
    private val viewModel: CallThemeViewModel,
) {
    // Polls until the shown progress has reached 100.
    suspend fun run() {
        // Keeps polling through every other state, including failure states.
        while (viewModel.loadingState.value != DownloadingState(100)) {
            kotlinx.coroutines.delay(50L)
        }
    }
}
