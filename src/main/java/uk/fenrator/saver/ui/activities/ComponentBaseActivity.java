/*
 * Base activity that hands Hilt its activity component, creating the component lazily on first use
 * and arranging for member injection to run once the context becomes available.
 */
package uk.fenrator.saver.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object lock;
    public boolean injected;

    public ComponentBaseActivity(){
        lock = new Object();
        injected = false;
        // Registering the listener in the constructor, before any lifecycle call, ensures it is in
        // place when the context becomes available.
        addOnContextAvailableListener(new SplashInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from both creating a manager.
        if(component==null){
            synchronized (lock){
                if(component==null){
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
