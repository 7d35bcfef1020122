package viewmodelfactory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppContainer;

/** The in-call fragment's view-model factory (Hilt's DefaultViewModelFactories): the app container's. */
public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory fallback) {
        return AppContainer.getViewModelFactory();
    }
}
