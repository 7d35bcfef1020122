package app.theme;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import app.di.AppContainer;

/**
 * Base of MyThemeFragment (Hilt generated it in the original build). Its view models come from the app
 * container, which builds each with its constructor arguments.
 * The screen's hooks map onto the theme list base: screen name = log tag, getInflater = the
 * binding inflater, onViewBound runs once the list is set up.
 * loadData starts the screen's loads when its view is created.
 */
public abstract class HiltMyThemeFragmentBase<VB extends ViewBinding> extends BaseThemeListFragment<VB> {
  public abstract String getScreenName();

  public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getInflater();

  public void onViewBound(VB vb) {}

  @Override public final String getLogTag() { return getScreenName(); }

  @Override public final Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater() { return getInflater(); }

  @Override public final void onBound() {
    VB vb = getBinding();
    loadData();
    // The list's first models, so that the screen's own rebuilds find the list's controller set.
    new ApplyListSpacingCoroutine(this).run(getThemes());
    if (vb != null) onViewBound(vb);
  }

  public abstract void loadData();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppContainer.getViewModelFactory();
  }
}
