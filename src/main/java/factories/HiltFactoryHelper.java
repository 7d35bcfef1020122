package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppContainer;

/** The preview fragment's view-model factory (Hilt's DefaultViewModelFactories): the app container's. */
public final class HiltFactoryHelper {
    private HiltFactoryHelper() {
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory fallback) {
        return AppContainer.getViewModelFactory();
    }
}
