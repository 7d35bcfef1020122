/*
 * Base fragment that supplies a dependency-injection component and a wrapped Context to the search
 * fragment. The component holder is created lazily with double-checked locking on lock. The
 * context wrapper is built by ensureComponentContext on the first attach, or on a getContext call
 * made once a base context exists. Both onAttach overloads share one run-once guard, injectedFlag.
 * On their first call they cast the generated component and this to the search types, so a
 * mismatched subclass fails at attach with ClassCastException. Layout inflaters are cloned over a
 * ComponentContextWrapper, so inflated views see the wrapped context.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;
import components.ComponentContextWrapper;
import components.ComponentHolder;
import viewmodels.ViewModelFactories;

import com.norletor.privarix.presentation.fragment.search.SearchFragment;

import managers.ComponentManager;

import navigation.BackPressHandler;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager, BackPressHandler {
    public ComponentContextWrapper componentManager;
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built holder
     * published by another thread.
     */
    public volatile ComponentHolder componentHolder;
    public final Object lock = new Object();
    public boolean injected;

    /**
     * Builds the wrapper at most once, over the base fragment's context. Callers run it after
     * super.onAttach, so that context already exists.
     */
    public final void ensureComponentContext() {
        if (componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.injected = false;
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips locking once the holder exists, and the second
        // test inside the lock stops two threads from both creating one.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }

        return this.componentHolder.getComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so this returns null rather than wrapping null.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default view-model factory through ViewModelFactories, so view models created
        // for this fragment are built by that wrapper.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Only the component and fragment types are checked; nothing is assigned.
            SearchFragmentComponent component = (SearchFragmentComponent) this.generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext;
        // If a wrapper already exists, the activity beneath it must be the one now attaching. A
        // fragment re-attached to a different activity fails the check below with
        // IllegalStateException.
        if (this.componentManager != null && ComponentHolder.unwrapActivity(this.componentManager) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        com.google.common.base.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Only the component and fragment types are checked; nothing is assigned.
            SearchFragmentComponent component = (SearchFragmentComponent) this.generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
        }
    }

    /**
     * Shared by both onAttach overloads, so the type checks run at most once per fragment instance
     * even if both overloads are called.
     */
    public boolean injectedFlag = false;
}
