/*
 * Base class for the call-finish fragment. It puts a ComponentContextWrapper between the fragment
 * and its Context and layout inflater, wraps the default view-model factory, and creates one
 * shared ComponentHolder on demand. Either onAttach overload first builds the context wrapper and
 * then, on the first attach only, requests the generated component, so getContext and inflation
 * see the wrapper from attachment on. The binding callback hands the finished binding to
 * bindViews.
 */
package app.callfinish;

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

import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment;

public abstract class CallFinishHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentManager {
   public boolean injected;
   public final Object componentLock = new Object();
   public boolean injectionRequested = false;
   /**
    * Volatile, so a thread that sees a non-null holder outside the lock also sees it fully built.
    */
   public volatile ComponentHolder componentHolder;
   public ComponentContextWrapper componentContext;

   public final void initializeComponentContext() {
      if(this.componentContext == null) {
         // Reads the base Context through super, because the overridden getContext calls back into
         // this method.
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         this.injected = false;
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the unlocked check skips locking once the holder exists, and the
      // repeat check inside the lock stops two racing threads from each building one.
      if(this.componentHolder == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentHolder == null) {
               this.componentHolder = new ComponentHolder(this);
            }
         }
      }

      return this.componentHolder.getComponent();
   }

   @Override
   public final Context getContext() {
      // Before attachment the base Context is null, so this returns null rather than wrapping a
      // null base.
      if(super.getContext() == null && !this.injected) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // Both onAttach overloads run this block, and the flag limits the component request to the
      // first call.
      if(!this.injectionRequested) {
         this.injectionRequested = true;
         CallFinishFragmentInjector injector = (CallFinishFragmentInjector)this.generatedComponent();
         CallFinishFragment fragment = (CallFinishFragment)this;
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated with the returned clone see a wrapper around the inflater's own context,
      // not the plain context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and its base context is a
      // different activity. Reattaching to a new activity then fails the checkState below with
      // IllegalStateException.
      if(context != null && ComponentHolder.baseContextOf(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      com.google.common.base.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if(!this.injectionRequested) {
         this.injectionRequested = true;
         CallFinishFragmentInjector injector = (CallFinishFragmentInjector)this.generatedComponent();
         CallFinishFragment fragment = (CallFinishFragment)this;
      }

   }

   /** CallFinishFragment's hook: its views are bound in bindViews, once the binding's view exists. */
   @Override
   public void onBindingViewCreated(VB vb) {
      bindViews(vb);
   }

   public void bindViews(VB vb) {
   }
}
