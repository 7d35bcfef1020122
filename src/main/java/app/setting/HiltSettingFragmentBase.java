/*
 * Dependency-injection base for the setting fragment. It wraps the fragment's context and layout
 * inflater in a ComponentContextWrapper, lazily builds a single ComponentHolder under a lock, and
 * routes view-model creation through ViewModelFactories. Both onAttach overloads make sure the
 * wrapper exists and fetch the generated component on the first attach. The Activity overload also
 * checks that the fragment is not attached to a different activity.
 */
package app.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import components.ComponentContextWrapper;
import components.ComponentHolder;

import app.epoxy.BaseFragment;

import managers.ComponentManager;

import viewmodels.ViewModelFactories;

import com.norletor.privarix.presentation.fragment.setting.SettingFragment;

public abstract class HiltSettingFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager {
    /**
     * Context wrapper returned by getContext. It stays null until ensureComponentManager first
     * runs and is reused after that.
     */
    public ComponentContextWrapper componentManager;
    /**
     * getContext returns null only when this flag is false and the base context is also null.
     */
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    public volatile ComponentHolder componentHolder;
    /**
     * Guards both onAttach paths so the component is fetched at most once per instance.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper receives this fragment as its component manager.
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.contextAvailable = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked first read see a fully
        // built holder, and the second check inside the lock stops two threads from each creating
        // one.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }
        return this.componentHolder.getComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so callers get null rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            final CallStateUpdater callStateUpdater = (CallStateUpdater) generatedComponent();
            final SettingFragment settingFragment = (SettingFragment) (Object) this;
            callStateUpdater.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper, so views inflated for this fragment
        // get the wrapped context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentManager;
        // Rejects a second attach unless the existing wrapper unwraps to the same activity, which
        // catches a retained fragment moved to another activity.
        com.google.common.base.Preconditions.checkState(componentContextWrapper == null || ComponentHolder.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            final CallStateUpdater callStateUpdater = (CallStateUpdater) generatedComponent();
            final SettingFragment settingFragment = (SettingFragment) (Object) this;
            callStateUpdater.getClass();
        }
    }
}
