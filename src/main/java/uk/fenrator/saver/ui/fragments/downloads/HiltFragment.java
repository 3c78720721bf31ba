/*
 * Attaches DownloadsFragment to a Hilt fragment component. The first onAttach wraps the host
 * context and injects members through DownloadsFragmentInjector, with the injected flag stopping
 * later attaches from repeating it. generatedComponent lazily builds a single
 * FragmentComponentManager, guarded by componentLock. The overridden getContext and
 * onGetLayoutInflater return component-aware wrappers, and ViewModel creation goes through Hilt's
 * fragment factory.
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

/**
 * Hilt base for DownloadsFragment. inject() casts this to DownloadsFragment, so another subclass
 * must override it, as the How-to, Frequent profiles and preview page bases do.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the lock-free read in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection so that repeated onAttach calls inject at most once.
     */
    public boolean injected = false;
    /**
     * Holds the wrapped attach context for the fragment's lifetime and is never reset to null.
     */
    public ContextWrapper contextWrapper;

    /**
     * Only the first call builds the wrapper, so later calls keep the context captured at first
     * attach.
     */
    public final void createContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock keeps two racing threads from creating two managers.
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
            // A fragment whose runtime class is not DownloadsFragment throws ClassCastException at
            // the cast below.
            this.injected = true;
            ((DownloadsFragmentInjector) generatedComponent()).injectDownloadsFragment((DownloadsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through as the fallback for ViewModels that Hilt does
        // not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // For example, before the first attach both values are null and the result is null; after
        // attach and detach the stored wrapper is still returned.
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
        // Each inflater request gets its own wrapper around the base inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This passes on first attach or on re-attach to the same activity; a different activity
        // makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }
}
