/*
 * Hilt base for the theme category screen that also selects a background, built like the other
 * theme bases. Its context is wrapped with a component holder that generatedComponent creates
 * once, under a lock. Injection is flagged once across both onAttach overloads, and getContext and
 * onGetLayoutInflater give out wrapped contexts. onBound only hands a non-null binding to
 * onViewBound; it starts no loads and builds no models.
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

import app.epoxy.BaseFragment;

import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment;

import managers.ComponentManager;

import viewmodels.ViewModelFactories;

import components.ComponentContextWrapper;
import components.ComponentHolder;

public abstract class HiltThemeCategorySelectFragmentBase<VB extends ViewBinding> extends BaseThemeListFragment<VB> implements ComponentManager {
    /**
     * Whichever onAttach overload runs first sets it, so the component is looked up once even when
     * both overloads are called.
     */
    public boolean injected = false;
    public ComponentContextWrapper componentContext;
    public boolean parentIsAndroidContext;
    /**
     * Volatile so that a reader seeing a non-null holder outside the lock also sees it fully
     * built.
     */
    public volatile ComponentHolder componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Builds the wrapper only on the first call; later calls keep it, which lets
     * onAttach(Activity) detect a different activity.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.parentIsAndroidContext = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips locking after creation, and the inner test under
        // the lock stops a second thread from building another holder.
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
        // Example: with no base context and the flag false, the fragment is not attached and null
        // is returned.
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
            ThemeCategorySelectComponent component = (ThemeCategorySelectComponent) generatedComponent();
            ThemeCategoryWithSelectBackgroundFragment fragment = (ThemeCategoryWithSelectBackgroundFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone see a context wrapped with this fragment.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // Only an existing wrapper that unwraps to a different activity clears the flag. A first
        // attach has no wrapper and always passes.
        if (componentContextWrapper != null && ComponentHolder.unwrapActivity(componentContextWrapper) != activity) {
            sameContext = false;
        }
        // Throws IllegalStateException when the fragment was retained and reattached to another
        // activity.
        com.google.common.base.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ThemeCategorySelectComponent component = (ThemeCategorySelectComponent) generatedComponent();
            ThemeCategoryWithSelectBackgroundFragment fragment = (ThemeCategoryWithSelectBackgroundFragment) this;
            component.getClass();
        }
    }

    /**
     * The screen's hooks on the theme list base: getInflater is the binding inflater, onViewBound
     * runs once the list is set up.
     */
    public abstract Function3<LayoutInflater, ViewGroup, Boolean, VB> getInflater();

    /**
     * Empty by default; a subclass overrides it to work with its views after the list is set up.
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
        // The hook runs only when a binding exists.
        if (vb != null) onViewBound(vb);
    }
}
