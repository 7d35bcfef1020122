/*
 * Base for CategoryListFragment that wraps its context and layout inflater in a component-aware
 * context and supplies a view-model factory derived from the default one. A component holder is
 * created lazily and at most once, guarded by a lock. The first attach fetches the component and
 * casts it and the fragment to the CategoryList types.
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

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager {

  public ComponentContextWrapper contextWrapper;
  public boolean contextReady;
  /**
   * Volatile, so threads that skip the lock in generatedComponent still see a fully built holder.
   */
  public volatile ComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Makes the component lookup happen only on the first of possibly several onAttach calls.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test avoids locking once built, and the locked test
    // keeps two threads from creating two holders.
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
    // Before attach there is no base context, so null is returned. After that the same wrapper
    // instance is returned each time.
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
      // Both casts throw ClassCastException unless the component and this fragment are the
      // CategoryList types.
      CategoryListFragmentComponent component = (CategoryListFragmentComponent) generatedComponent();
      // the cast checks that this is the fragment the component was made for
      CategoryListFragment fragment = (CategoryListFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity while the old wrapper is still held.
    com.google.common.base.Preconditions.checkState(
        contextWrapper == null || ComponentHolder.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();

    if (!injected) {
      injected = true;
      CategoryListFragmentComponent component = (CategoryListFragmentComponent) generatedComponent();
      CategoryListFragment fragment = (CategoryListFragment) this;
      component.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
