/*
 * Base fragment that routes its context, layout inflater and view model factory through a
 * component context wrapper and builds its dependency component lazily. Either onAttach overload
 * creates the wrapper on first attach and runs injectOnce, whose flag keeps injection to a single
 * run. Subclasses hook in through bindViews, getScreenName and the two visibility getters, which
 * feed the log tag and the preferred size.
 */
package app.incall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norletor.privarix.presentation.fragment.call.InCallFragment;

import app.brasatra.PreviewMediaLoader;
import app.epoxy.BaseFragment;
import managers.ComponentManager;
import components.ComponentContextWrapper;
import components.ComponentHolder;
import viewmodels.ViewModelFactories;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager {

    public ComponentContextWrapper componentContext;

    public boolean contextInjected;

    /**
     * Creates the wrapper once per fragment instance and resets contextInjected each time it does.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(),  this);
            contextInjected = false;
        }
    }

    public void injectOnce() {
        // Both onAttach overloads call this; the injected flag limits the body to the first call.
        if (!injected) {
            injected = true;
            FolderItem component = (FolderItem) generatedComponent();
            InCallFragment fragment = (InCallFragment) this;
        }
    }


    public volatile ComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Returns the generated component, creating it if needed.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentHolder(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no host context and contextInjected false, callers get null rather
        // than a wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into the wrapper makes views this fragment inflates see the component context
        // instead of the bare host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, /* fragment= */ this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapped context created earlier must belong to the activity being attached.
        com.google.common.base.Preconditions.checkState(
                componentContext == null || ComponentHolder.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Runs after the check, so a fragment reattached to a different activity throws
        // IllegalStateException before any wrapper is reused.
        ensureContextWrapper();
        injectOnce();
    }

    /** InCallFragment's hooks: its views are bound in bindViews, once the binding's view exists. */
    @Override
    public void onBindingViewCreated(VB vb) {
        bindViews(vb);
    }

    public void bindViews(VB vb) {
    }

    /** The screen's name, also its log tag. */
    public String getScreenName() {
        return null;
    }

    @Override
    public String getLogTag() {
        return getScreenName();
    }

    /** Visibility of the toolbar and the bottom navigation on this screen (null keeps the current one). */
    public Integer getToolbarVisibility() {
        return null;
    }

    public Integer getBottomNavVisibility() {
        return null;
    }

    /**
     * Preferred width is the toolbar visibility value and preferred height is the bottom
     * navigation one; both are null unless a subclass overrides the getters.
     */
    @Override
    public Integer getPreferredWidth() {
        return getToolbarVisibility();
    }

    @Override
    public Integer getPreferredHeight() {
        return getBottomNavVisibility();
    }

    public ExoPlayer createPlayer() {
        return PreviewMediaLoader.Companion.createPlayer(this);
    }
}
