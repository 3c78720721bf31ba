package app.preview.listeners;

import base.BaseActivity;
import components.ActivityComponents;
import hilt.ComponentManager;
import lifecycle.ViewModelFactories;
import viewmodels.DefaultFactories;

public abstract class ComponentBaseActivity extends BaseActivity implements ComponentManager {
    public volatile ActivityComponents component;
    public final Object lock;
    public boolean injected;

    public ComponentBaseActivity(){
        lock = new Object();
        injected = false;
        // Registered in the constructor so injection runs when the context becomes available,
        // through SplashInjectionCallback.
        addOnContextAvailableListener(new SplashInjectionCallback(this));
    }

    @Override
    public final Object getComponent(){
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under the lock creates ActivityComponents at most once.
        if(component==null){
            synchronized (lock){
                if(component==null){
                    component = new ActivityComponents(this);
                }
            }
        }
        return component.getComponent();
    }

    @Override public ViewModelFactories.Factory getDefaultViewModelProviderFactory() {
        return DefaultFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
