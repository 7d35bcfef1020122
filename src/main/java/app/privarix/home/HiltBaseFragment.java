package app.privarix.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;
import app.di.AppContainer;

/**
 * Base of HomeTabFragment (Hilt generated it in the original build). Its view models come from the app
 * container, which builds each with its constructor arguments.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> {

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppContainer.getViewModelFactory();
  }
}
