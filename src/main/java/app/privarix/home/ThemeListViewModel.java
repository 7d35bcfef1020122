/*
 * View model on top of ThemeCategoryState that also keeps analytics, a debug logger and three
 * state flows that start as empty lists. loadCategoriesIfEmpty starts LoadCategoriesJob, which
 * fills the inherited categories and themesByCategory state, but only while the category list is
 * empty.
 */
package app.privarix.home;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.debug.Analytics;
import app.debug.DebugLogger;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.ringtone.ThemeLoader;
import app.theme.category.ThemeCategoryState;
import kotlin.collections.EmptyList;
import converters.GsonConverters;

public final class ThemeListViewModel extends ThemeCategoryState {
  public final Analytics analytics;
  public final DebugLogger tags;
  public final MutableStateFlow categoriesFlow;
  public final MutableStateFlow tagsFlow;
  public final MutableStateFlow themesFlow;

  public ThemeListViewModel(GsonConverters getCategories, ThemeLoader getThemes, Analytics analytics, DebugLogger tags) {
    super(getCategories, getThemes);
    this.analytics = analytics;
    this.tags = tags;

    // Every channel starts with an empty value.
    categoriesFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    tagsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    themesFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
  }


  @Override
  public final void loadCategoriesIfEmpty() {
    // The check runs on the caller's thread before the job does, so two calls close together can
    // each launch a job. Both jobs write the same four categories.
    if (((List) categories.getValue()).isEmpty()) {
      // viewModelScope cancels the job when the view model is cleared, and Dispatchers.Default
      // keeps the work off the main thread.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadCategoriesJob(this, null));
    }
  }
}
