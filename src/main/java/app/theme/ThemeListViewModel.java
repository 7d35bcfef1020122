/*
 * A view model that holds a theme list behind a state flow. themesFlow is the writable flow,
 * readOnlyThemesFlow is the read-only view of it, and themes is a separate field; all start as the
 * empty list. The static loadPopularThemes launches CategoryThemesLoadTask for a category with
 * POPULAR sort in the owner's view model scope.
 */
package app.theme;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.ringtone.ThemeLoader;
import app.ringtone.ThemeRepositoryImpl;

import kotlin.collections.EmptyList;

import com.norletor.privarix.data.model.Category;
import com.norletor.privarix.data.model.Theme;

import java.util.List;

import viewmodels.ThemeOwner;
import viewmodels.ThemeSortMode;

public class ThemeListViewModel extends ViewModel {
    public final StateFlow<List<Theme>> readOnlyThemesFlow;
    public final ThemeRepositoryImpl repository;
    public List themes;
    public final MutableStateFlow themesFlow;

    public ThemeListViewModel(ThemeLoader themeLoader) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // A ThemeLoader is stored directly as the repository field.
        this.repository = themeLoader;
        MutableStateFlow createStateFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.themesFlow = createStateFlow;
        // Consumers get this read-only view, so only code holding themesFlow can change the list.
        this.readOnlyThemesFlow = FlowKt.asStateFlow(createStateFlow);
        this.themes = emptyList;
    }

    /**
     * Static, so it acts on the passed owner and not on this. The owner's getClass call makes a
     * null owner fail before anything is launched.
     */
    public static void loadPopularThemes(ThemeOwner themeOwner, Category category) {
        ThemeSortMode themeSortMode = ThemeSortMode.POPULAR;
        themeOwner.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(themeOwner), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CategoryThemesLoadTask(themeOwner, category, themeSortMode, null));
    }
}
