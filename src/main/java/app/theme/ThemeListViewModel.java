package app.theme;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineBuilders;
import app.coroutines.Dispatchers;
import app.flowutil.Channel;
import app.flowutil.FlowCollectors;
import app.flowutil.ReadonlyStateFlow;
import app.ringtone.ThemeLoader;
import app.ringtone.ThemeRepositoryImpl;

import collections.EmptyList;

import com.norletor.privarix.data.model.Category;

import java.util.List;

import viewmodels.ThemeOwner;
import viewmodels.ThemeSortMode;

/**
 * Holds the theme list as a state flow that starts empty, with a read-only view for outside
 * readers.
 */
public class ThemeListViewModel extends ViewModel {
    public final ReadonlyStateFlow readOnlyThemesFlow;
    public final ThemeRepositoryImpl repository;
    public List themes;
    public final Channel themesFlow;

    public ThemeListViewModel(ThemeLoader themeLoader) {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.repository = themeLoader;
        // The flow and the themes field both start from the same empty list.
        Channel createStateFlow = FlowCollectors.createStateFlow(emptyList);
        this.themesFlow = createStateFlow;
        this.readOnlyThemesFlow = new ReadonlyStateFlow(createStateFlow);
        this.themes = emptyList;
    }

    /**
     * Launches a popular-sorted load for the category on the owner's view-model scope.
     */
    public static void loadPopularThemes(ThemeOwner themeOwner, Category category) {
        ThemeSortMode themeSortMode = ThemeSortMode.POPULAR;
        // Throws on a null owner before anything is launched.
        themeOwner.getClass();
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(themeOwner), Dispatchers.Default, null, new CategoryThemesLoadTask(themeOwner, category, themeSortMode, null), 2);
    }
}
