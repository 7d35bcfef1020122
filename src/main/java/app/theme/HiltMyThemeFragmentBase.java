/*
 * Hilt base for the my-theme screen. It wraps the fragment's context with its component holder and
 * creates that holder lazily, once, and injects once across both onAttach overloads. getContext
 * and onGetLayoutInflater then hand out wrapped contexts. The theme list base calls
 * getBindingInflater and onBound; onBound starts the screen's loads, builds the list's first
 * models and then passes a non-null binding to onViewBound.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment;

import managers.ComponentManager;

import viewmodels.ViewModelFactories;

import components.ComponentContextWrapper;
import components.ComponentHolder;

public abstract class HiltMyThemeFragmentBase<VB extends ViewBinding> extends BaseThemeListFragment<VB> implements ComponentManager {
    /**
     * Set by whichever onAttach overload runs first, so the other overload skips the component
     * lookup.
     */
    public boolean injected = false;
    public ComponentContextWrapper componentContext;
    /**
     * Read by getContext together with the base context; initContextWrapper sets it to false.
     */
    public boolean parentIsAndroidContext;
    /**
     * Created at most once by generatedComponent; it is volatile so that a thread passing the
     * unlocked null check sees a fully built holder.
     */
    public volatile ComponentHolder componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Only the first call builds the wrapper. onAttach(Activity) compares a later activity against
     * the one this kept wrapper holds.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.parentIsAndroidContext = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the holder exists; the inner check, under the lock,
        // stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and the flag is false, so null is
        // returned instead of a wrapper around null.
        if (super.getContext() == null && !this.parentIsAndroidContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MyThemeComponent component = (MyThemeComponent) generatedComponent();
            MyThemeFragment fragment = (MyThemeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context wrapped with this fragment.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Passes on a first attach, when there is no wrapper yet, or when the wrapper's activity
        // is this same activity. Reattaching to a different activity makes checkState throw.
        com.google.common.base.Preconditions.checkState(componentContextWrapper == null || ComponentHolder.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MyThemeComponent component = (MyThemeComponent) generatedComponent();
            MyThemeFragment fragment = (MyThemeFragment) this;
            component.getClass();
        }
    }

    /**
     * The screen's hooks on the theme list base: getInflater is the binding inflater, onViewBound
     * runs once the list is set up, and loadData starts the screen's loads when its view is created.
     */
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getInflater();

    /**
     * Does nothing by default; a subclass overrides it to set up its views once the list is ready.
     */
    public void onViewBound(VB vb) {
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> getBindingInflater() {
        return getInflater();
    }

    @Override
    public final void onBound() {
        VB vb = getBinding();
        // loadData runs before the first models are built, so the screen's loads start as soon as
        // the view is bound.
        loadData();
        // The list's first models, so that the screen's own rebuilds find the list's controller set.
        new ApplyListSpacingCoroutine(this).run(getThemes());
        // With no binding, onViewBound is skipped, but the loads and the list's first models have
        // already run.
        if (vb != null) onViewBound(vb);
    }

    public abstract void loadData();
}
