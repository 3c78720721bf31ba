/*
 * Abstract AppCompatActivity base that supplies PlayerActivity with Hilt injection. Each
 * constructor registers a PlayerActivityInjector, which reads the component from
 * generatedComponent when a context first appears. The ActivityComponentManager is made once on
 * demand, and ViewModels come from Hilt's factory layered over the superclass default.
 */
package uk.fenrator.saver.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@code PlayerActivity}: holds its Hilt component and injects the activity
 * once a context is available.
 */
public abstract class InjectablePlayerActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Checked and set by PlayerActivityInjector so members are injected once.
   */
  public boolean injected = false;

  public InjectablePlayerActivity() {
    addOnContextAvailableListener(new PlayerActivityInjector(this));
  }
  
  @Override
  public final Object generatedComponent() {
    // The null check runs again inside the lock, so two racing callers cannot both build a
    // manager.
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

  public InjectablePlayerActivity(int layoutId) {
    super(layoutId);
    addOnContextAvailableListener(new PlayerActivityInjector(this));
  }
}
