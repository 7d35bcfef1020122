package app.di;

import java.util.function.Supplier;

import app.brasatra.FragmentComponent;
import app.callfinish.CallFinishFragmentInjector;
import app.incall.FolderItem;
import app.privarix.home.CategoryListFragmentComponent;
import app.privarix.home.HomeTabFragmentComponent;
import app.privarix.home.HomeV2FragmentComponent;
import app.search.SearchFragmentComponent;
import app.setting.CallStateUpdater;
import app.theme.MyThemeComponent;
import app.theme.ThemeCategoryComponent;
import app.theme.ThemeCategorySelectComponent;

/**
 * The fragments' component (what Hilt generated): one object that is every Hilt fragment's
 * injector, and reaches the app's singletons. The app holds no shared player view, so the
 * preview's player view stays unset until its screen binds one.
 */
public final class FragmentComponentImpl implements FragmentComponent, CallFinishFragmentInjector, FolderItem,
        SearchFragmentComponent, ThemeCategorySelectComponent, ThemeCategoryComponent, MyThemeComponent,
        CategoryListFragmentComponent, HomeV2FragmentComponent, HomeTabFragmentComponent, CallStateUpdater {
    public final SingletonComponent singletonComponent = new SingletonComponent();

    public static final class SingletonComponent {
        public final Supplier<Object> playerViewProvider = () -> null;
    }
}
