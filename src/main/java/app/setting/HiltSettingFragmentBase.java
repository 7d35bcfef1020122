package app.setting;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;

import app.di.AppContainer;

/**
 * Base of SettingFragment (Hilt generated it in the original build). Its view models come from the app
 * container, which builds each with its constructor arguments (SettingViewModel takes the
 * ringtone repository).
 */
public abstract class HiltSettingFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppContainer.getViewModelFactory();
    }
}
