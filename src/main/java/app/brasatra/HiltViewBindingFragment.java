/*
 * Abstract fragment base that builds a component holder lazily and gives out a context wrapper
 * tied to this fragment. Either onAttach overload first wraps the host context, then runs
 * injection once, which pulls the player view holder from the singleton component into the
 * fragment. getContext, onGetLayoutInflater and the view-model factory hand out wrapped versions
 * of what the superclass would return.
 */
package app.brasatra;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.FragmentComponentImpl;
import app.epoxy.BaseFragment;
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment;
import componentapi.ComponentProvider;
import components.ComponentContextWrapper;
import components.ComponentHolder;
import viewmodels.ViewModelFactories;
import playerview.PlayerViewHolder;

public abstract class HiltViewBindingFragment<VB extends ViewBinding>
        extends  BaseFragment<VB>
        implements ComponentProvider {

    public volatile ComponentHolder activityComponentManager;
    public final Object componentManagerLock = new Object();

    public ComponentContextWrapper componentManager;

    public boolean disableGetContext;

    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock after
        // the holder exists, and the second check inside the lock keeps two racing threads from
        // each building a holder.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ComponentHolder(this);
                }
            }
        }
        return activityComponentManager.createComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is absent and disableGetContext is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone of the default inflater bound to a new
        // ComponentContextWrapper built from that inflater and this fragment.
        result = result.cloneInContext(new ComponentContextWrapper(result, this));
        return result;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper maybeParentComponentManager = this.componentManager;
        // A repeated attach is allowed only to the same activity; if a wrapper already exists and
        // unwraps to a different activity, checkState throws IllegalStateException.
        com.google.common.base.Preconditions.checkState(
                maybeParentComponentManager == null || ComponentHolder.unwrapActivity(maybeParentComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    public final void initComponentContext() {
        // The wrapper is built once, so later attaches reuse the first one; this is why the
        // activity check above matters.
        if (componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContext = false;
        }
    }

    /**
     * Runs at most once per instance, even though both onAttach overloads call it. The flag is set
     * before the lookup. The cast assumes this is a BrasaTraFragment.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) getComponent();
            ((BrasaTraFragment) this).playerView = (PlayerViewHolder) ((FragmentComponentImpl)
                    component).singletonComponent.playerViewProvider.get();
        }
    }


}
