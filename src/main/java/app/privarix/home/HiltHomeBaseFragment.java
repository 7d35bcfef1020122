/*
 * Base for HomeV2Fragment that serves its context, layout inflater and view-model factory through
 * a lazily created dependency component, and also declares itself a BackPressHandler. Attaching
 * builds the context wrapper and, the first time, fetches the component and casts both it and the
 * fragment to the HomeV2 types. View setup is routed from the binding callback to an overridable
 * setUpBinding hook.
 */
package app.privarix.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.privarix.presentation.fragment.homev2.HomeV2Fragment;

import app.epoxy.BaseFragment;
import components.ComponentContextWrapper;
import components.ComponentHolder;
import managers.ComponentManager;
import navigation.BackPressHandler;
import viewmodels.ViewModelFactories;

public abstract class HiltHomeBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager, BackPressHandler {

  public ComponentContextWrapper contextWrapper;
  public boolean contextReady;
  /**
   * Volatile, which the double-checked creation below needs so a fully constructed holder is
   * visible across threads.
   */
  public volatile ComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards the one-time component lookup, since attach may pass through both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Only the first caller takes the lock and builds the holder; later calls read the volatile
    // field and return at once.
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
    // No base context and no contextReady flag means the fragment is not attached, so null is
    // returned instead of a wrapper around null.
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
      // A wrong component or a subclass other than HomeV2Fragment fails here with
      // ClassCastException.
      HomeV2FragmentComponent component = (HomeV2FragmentComponent) generatedComponent();
      // the cast checks that this is the fragment the component was made for
      HomeV2Fragment fragment = (HomeV2Fragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a new component wrapper, so views inflated for this fragment
    // resolve through it.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an existing wrapper belongs to another activity, that is, if the same instance is
    // attached to a second activity.
    com.google.common.base.Preconditions.checkState(
        contextWrapper == null || ComponentHolder.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();

    if (!injected) {
      injected = true;
      HomeV2FragmentComponent component = (HomeV2FragmentComponent) generatedComponent();
      HomeV2Fragment fragment = (HomeV2Fragment) this;
      component.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  /** HomeV2Fragment's hook: its views are set up in setUpBinding, once the binding's view exists. */
  @Override
  public final void onBindingViewCreated(VB vb) {
    // This override is final, so subclasses cannot skip the call and must put their view setup in
    // setUpBinding.
    setUpBinding(vb);
  }

  /**
   * Empty by default, so subclasses that need no view setup need not override it.
   */
  public void setUpBinding(VB vb) {
  }
}
