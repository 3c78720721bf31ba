/*
 * Hilt base for HomeFragment that supplies the fragment's dependency component and a
 * component-aware context. Either onAttach overload wraps the host context once and then injects
 * HomeFragment through the generated component. That component is built lazily and shared across
 * threads under componentLock. getContext and onGetLayoutInflater hand out wrapped contexts so
 * views and inflaters reach the same component, and ViewModel creation is routed through Hilt's
 * fragment factory.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
   public final Object componentLock = new Object();
   /**
    * Set once by initializeComponentContext and then reused for the rest of the fragment's life.
    */
   public ContextWrapper componentContext;

   /**
    * Both onAttach overloads call inject, and this flag makes only the first call inject.
    */
   public boolean injected = false;

   /**
    * Volatile so the unlocked null check in generatedComponent() never sees a partly built manager.
    */
   public volatile FragmentComponentManager componentManager;

   public HiltHomeFragmentBase() {
   }

   public HiltHomeFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Must run after super.onAttach, because it wraps super.getContext(), the host context; once
    * set, later calls do nothing.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // Assumes HomeFragment is the subclass; any other subclass fails here with
         // ClassCastException.
         HomeFragment homeFragment = (HomeFragment) this;
         HomeFragmentBinder binder = (HomeFragmentBinder) this.generatedComponent();
         binder.injectHomeFragment(homeFragment);
      }
   }

   @Override
   public Context getContext() {
      // Returns null only before the first attach; once componentContext exists it is returned
      // even when the host context is gone.
      if (super.getContext() == null && this.componentContext == null) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean attachedToSameActivity;
      // Passes on the first attach, when no context exists yet, or when reattached to the same
      // activity; a different activity makes checkState throw IllegalStateException.
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         attachedToSameActivity = true;
      } else {
         attachedToSameActivity = false;
      }

      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
