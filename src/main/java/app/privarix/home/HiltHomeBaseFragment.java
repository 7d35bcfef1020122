package app.privarix.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;
import navigation.BackPressHandler;
import app.di.AppContainer;

/**
 * Base of HomeV2Fragment (Hilt generated it in the original build). Its view models come from the app
 * container, which builds each with its constructor arguments.
 * The screen's hooks map onto BaseFragment: screen name = log tag, toolbar and footer
 * visibility = preferred width and height.
 */
public abstract class HiltHomeBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements BackPressHandler {
  public abstract String getScreenName();

  public Integer getToolbarVisibility() { return null; }

  public Integer getFooterVisibility() { return null; }

  public void setUpBinding(VB vb) {}

  @Override public final String getLogTag() { return getScreenName(); }

  @Override public final Integer getPreferredWidth() { return getToolbarVisibility(); }

  @Override public final Integer getPreferredHeight() { return getFooterVisibility(); }

  @Override public final void onBindingViewCreated(VB vb) { setUpBinding(vb); }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppContainer.getViewModelFactory();
  }
}
