package app.brasatra

import com.norletor.privarix.data.model.CallTheme

internal suspend fun loadRelatedThemes(last: CallTheme, viewModel: CallThemeViewModel) {
    // A theme without a category returns here and leaves randomThemes as it already was.
    val category = last.category ?: return
    val themes = viewModel.themeLoader.fetchThemesByCategory(category)
    val s = viewModel.callThemeState
    val current = s.value
    val selectedList = listOf(last)
    // The selected theme is left out of the pool so it shows only once, at the end of the list.
    val shuffled = themes.filter { it.id != kotlin.math.abs(last.id) }.shuffled() // a theme opened from a card has its id negated
    val header = mutableListOf<CallTheme>()
    header += shuffled.take(8).map {
        CallTheme.fromTheme(it).copy(category = last.category)
    }
    // A related theme is premium as a card makes it (its own flag or its button's); the selected
    // one keeps the state it was opened with.
    viewModel.premiumPages[last.id] = viewModel.premiumState.value
    shuffled.take(8).forEach { viewModel.premiumPages[it.id] = it.isPremium || it.button?.isPremium == true }
    // Up to eight related themes, followed by the selected one
    s.value = current.copy(randomThemes = header + selectedList)
}
