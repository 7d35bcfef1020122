package app.search;

import androidx.lifecycle.Z_2;

import app.collections.EmptyContext;
import app.coroutines.CoroutineBuilders;
import app.debug.DebugLogger;
import app.flowutil.Channel;
import app.flowutil.FlowCollectors;
import app.ringtone.ThemeLoader;
import app.theme.ThemeListViewModel;

import sb.P;

public final class SearchViewModel extends ThemeListViewModel {
   /**
    * Starts as "" to match the initial queryState.
    */
   public String lastQuery;

    public final Channel queryState;
    public final Channel selectedTagsState;
    public final Channel tagsState;
    public final Channel uiState;

    /**
     * All states start empty: no tags, no selection, query "", and a SearchModel with an empty
     * query and an empty list. Three coroutines are then launched in the view model's scope.
     */
    public SearchViewModel(ThemeLoader themeLoader, DebugLogger debugLogger) {
        super(themeLoader);
        EmptyContext empty = EmptyContext.INSTANCE;
        this.tagsState = FlowCollectors.stateOf(empty);
        this.selectedTagsState = FlowCollectors.stateOf(empty);
        this.queryState = FlowCollectors.stateOf("");
        this.uiState = FlowCollectors.stateOf(new SearchModel("", empty));
        this.lastQuery = "";
        CoroutineBuilders.launch(Z_2.j(this), P.c, null, new LoadTagsCoroutine(this, debugLogger, null), 2);
        CoroutineBuilders.launch(Z_2.j(this), P.c, null, new CollectQueryCoroutine(this, null), 2);
        CoroutineBuilders.launch(Z_2.j(this), P.c, null, new FilterTagsCoroutine(this, themeLoader, null), 2);
    }
}
