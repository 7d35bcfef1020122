package app.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.epoxy.BaseFragment;

import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment;

import components.GeneratedComponentOwner;

import factories.ViewModelFactoryHelper;

import hilt.ComponentContextWrapper;
import hilt.ComponentHolder;

/**
 * Base for ThemeCategoryFragment: provides a component-aware context and a lazy component, and
 * runs setup once on first attach.
 */
public abstract class HiltThemeCategoryFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentOwner {
    public boolean injected = false;
    public ComponentContextWrapper componentContext;
    public boolean parentIsAndroidContext;
    public volatile ComponentHolder componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Created on first call only. Later calls keep the first wrapper even if the host context
     * changes.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.parentIsAndroidContext = android.support.v4.media.session.b_2.z(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the lock is taken only while it is null,
        // so one holder is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, it returns null like a detached fragment.
        // Otherwise it returns the wrapper.
        if (super.getContext() == null && !this.parentIsAndroidContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag is shared by both onAttach overloads, so setup runs only on the first
        // attach.
        if (!this.injected) {
            this.injected = true;
            ThemeCategoryComponent component = (ThemeCategoryComponent) generatedComponent();
            // This cast fails unless the subclass is a ThemeCategoryFragment.
            ThemeCategoryFragment fragment = (ThemeCategoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper so inflated views get the component context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // sameContext is false only when a wrapper exists and unwraps to a different activity.
        if (componentContextWrapper != null && ComponentHolder.unwrap(componentContextWrapper) != activity) {
            sameContext = false;
        }
        com.bumptech.glide.d_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ThemeCategoryComponent component = (ThemeCategoryComponent) generatedComponent();
            ThemeCategoryFragment fragment = (ThemeCategoryFragment) this;
            component.getClass();
        }
    }
}
