package app.search;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;
import navigation.BackPressHandler;
import app.di.AppContainer;

/**
 * Base of SearchFragment (Hilt generated it in the original build). Its view models come from the app
 * container, which builds each with its constructor arguments.
 * The screen name is the log tag.
 */
public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements BackPressHandler {
  public abstract String getScreenName();

  @Override public final String getLogTag() { return getScreenName(); }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppContainer.getViewModelFactory();
  }
}
