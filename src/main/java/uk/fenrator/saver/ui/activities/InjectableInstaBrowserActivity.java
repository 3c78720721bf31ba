/*
 * Abstract AppCompatActivity base that gives InstaBrowserActivity its Hilt wiring. Both
 * constructors register an InstaBrowserActivityInjector, which calls generatedComponent on the
 * first context to inject members. The component manager is created on first request, and
 * getDefaultViewModelProviderFactory returns Hilt's factory wrapped around the superclass one.
 */
package uk.fenrator.saver.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@code InstaBrowserActivity}: holds its Hilt component and injects the activity
 * once a context is available.
 */
public abstract class InjectableInstaBrowserActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableInstaBrowserActivity() {
    addOnContextAvailableListener(new InstaBrowserActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is null, so concurrent
    // first calls still create a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public InjectableInstaBrowserActivity(int layoutId) {
    super(layoutId);
    addOnContextAvailableListener(new InstaBrowserActivityInjector(this));
  }
}
