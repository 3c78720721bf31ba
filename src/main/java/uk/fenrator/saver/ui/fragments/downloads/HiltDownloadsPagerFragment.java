/*
 * Connects DownloadsPagerFragment to a Hilt fragment component. On attach it wraps the host
 * context in a component-aware ContextWrapper and runs member injection once through
 * DownloadsPagerFragmentInjector. The component manager is created lazily under componentLock, so
 * every caller of generatedComponent() shares one manager. getContext, onGetLayoutInflater and the
 * default ViewModel factory all route through that component, so views and ViewModels resolve from
 * the same graph. Attach has to happen before anything reads the context or injected members.
 */
package uk.fenrator.saver.ui.fragments.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDownloadsPagerFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the injector call, so a second onAttach (or a reentrant call) skips
     * injection instead of injecting twice.
     */
    public boolean injected = false;
    /**
     * Stays null until the first attach and is never cleared, so getContext keeps returning it
     * even after detach.
     */
    public ContextWrapper contextWrapper;

    public HiltDownloadsPagerFragment() {
    }

    public HiltDownloadsPagerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * This is a no-op once the wrapper exists; the first call wraps whatever the base fragment
     * reports as its context at that moment.
     */
    public final void createContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path takes no lock, and the second check inside the
        // lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The cast makes the runtime class DownloadsPagerFragment; any other subclass throws
            // ClassCastException here unless it overrides inject.
            this.injected = true;
            ((DownloadsPagerFragmentInjector) generatedComponent()).injectDownloadsPagerFragment((DownloadsPagerFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory and can fall back to it for
        // ViewModels it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null is returned only before the first attach; after a detach, super.getContext() is
        // null but the kept wrapper is still returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is built on each call around the inflater's context rather than reusing
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment is re-attached to a different activity, as a retained fragment would be,
        // checkState throws IllegalStateException before injection runs.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }
}
