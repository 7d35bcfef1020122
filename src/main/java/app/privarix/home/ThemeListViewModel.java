package app.privarix.home;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.coroutines.CoroutineBuilders;
import app.coroutines.Dispatchers;
import app.debug.Analytics;
import app.flowutil.Channel;
import app.flowutil.FlowCollectors;
import app.ringtone.ThemeLoader;
import app.theme.category.ThemeCategoryState;
import collections.EmptyContext;
import converters.GsonConverters;

public final class ThemeListViewModel extends ThemeCategoryState {
  public final Analytics analytics;
  public final Channel categoriesFlow;
  public final Channel themesFlow;

  public ThemeListViewModel(GsonConverters getCategories, ThemeLoader getThemes, Analytics analytics) {
    super(getCategories, getThemes);
    this.analytics = analytics;

    // Both channels start with an empty value.
    categoriesFlow = FlowCollectors.createChannel(EmptyContext.INSTANCE);
    themesFlow = FlowCollectors.createChannel(EmptyContext.INSTANCE);
  }


  @Override
  public final void loadCategoriesIfEmpty() {
    // Loads only while the list is empty. Once categories exist, later calls do nothing.
    if (((List) categories.getValue()).isEmpty()) {
      // Runs on the Default dispatcher inside viewModelScope, so the job is cancelled when the
      // view model is cleared.
      CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.Default, null, new LoadCategoriesJob(this, null), 2);
    }
  }
}
