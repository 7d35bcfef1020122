package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppContainer;

/** The Hilt fragment bases' view-model factory (Hilt's DefaultViewModelFactories): the app container's. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory fallback) {
        return AppContainer.getViewModelFactory();
    }
}
