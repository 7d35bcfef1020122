/*
 * View model for the search screen. It holds the query, the full tag list, the selected tags and
 * the combined SearchModel as state flows, all starting empty. The constructor launches three
 * coroutines in the view-model scope on the IO dispatcher, so they stop when the view model is
 * cleared. Each coroutine receives this, so every flow field is assigned before the first launch.
 */
package app.search;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.debug.DebugLogger;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.ringtone.ThemeLoader;
import app.theme.ThemeListViewModel;



public final class SearchViewModel extends ThemeListViewModel {
   public String lastQuery;

    public final MutableStateFlow queryState;
    public final MutableStateFlow selectedTagsState;
    public final MutableStateFlow tagsState;
    public final MutableStateFlow<SearchModel> uiState;
    /** The submitted queries, most recent first. */
    public final RecentSearches recentSearches = new RecentSearches();

    public SearchViewModel(ThemeLoader themeLoader, DebugLogger debugLogger) {
        super(themeLoader);
        // One shared immutable empty list seeds all the list-valued flows.
        EmptyList empty = EmptyList.INSTANCE;
        this.tagsState = StateFlowKt.MutableStateFlow(empty);
        this.selectedTagsState = StateFlowKt.MutableStateFlow(empty);
        this.queryState = StateFlowKt.MutableStateFlow("");
        this.uiState = StateFlowKt.MutableStateFlow(new SearchModel("", empty, empty));
        this.lastQuery = "";
        // These three run concurrently on IO threads, and the order of the launch calls does not
        // fix the order in which they run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTagsCoroutine(this, debugLogger));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CollectQueryCoroutine(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FilterTagsCoroutine(this, themeLoader));
    }
}
