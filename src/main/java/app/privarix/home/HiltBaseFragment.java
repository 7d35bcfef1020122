/*
 * Base for HomeTabFragment that routes its context, layout inflater and default view-model factory
 * through a dependency component built on demand. The component holder is created once under a
 * lock, and the context wrapper is built on attach or on the first context request. On attach the
 * component is fetched and cast, which checks that the fragment really is a HomeTabFragment.
 */
package app.privarix.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;
import components.ComponentContextWrapper;
import components.ComponentHolder;
import managers.ComponentManager;
import viewmodels.ViewModelFactories;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager {

  public ComponentContextWrapper contextWrapper;
  public boolean contextReady;
  /**
   * Volatile, so the double-checked creation in generatedComponent hands other threads a fully
   * built holder.
   */
  public volatile ComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Set on the first onAttach, so the component lookup and casts run once per instance even when
   * both onAttach overloads run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked test skips the lock once the holder exists. The second test, inside the lock,
    // stops two racing threads from each building a holder.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentHolder(this);
        }
      }
    }
    return componentManager.getComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null while there is no base context and contextReady is unset. Otherwise callers get
    // the component wrapper, never the raw context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      contextReady = false;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();

    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component is a HomeTabFragmentComponent and this is a
      // HomeTabFragment, so only that fragment can extend this base.
      HomeTabFragmentComponent component = (HomeTabFragmentComponent) generatedComponent();
      // the cast checks that this is the fragment the component was made for
      HomeTabFragment fragment = (HomeTabFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater around a fresh wrapper, so inflated views get the component
    // context.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already exists for a different activity, for
    // example when a retained fragment is attached again elsewhere.
    com.google.common.base.Preconditions.checkState(
        contextWrapper == null || ComponentHolder.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();

    if (!injected) {
      injected = true;
      HomeTabFragmentComponent component = (HomeTabFragmentComponent) generatedComponent();
      HomeTabFragment fragment = (HomeTabFragment) this;
      component.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
