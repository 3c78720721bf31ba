/*
 * Abstract AppCompatActivity base carrying SettingsActivity's Hilt setup. Both constructors add a
 * SettingsActivityInjector, which uses generatedComponent to inject members once a context exists.
 * The component manager is created lazily on first use, and the default ViewModel factory is
 * Hilt's wrapper over the superclass factory.
 */
package uk.fenrator.saver.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@code SettingsActivity}: holds its Hilt component and injects the activity
 * once a context is available.
 */
public abstract class InjectableSettingsActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set by SettingsActivityInjector so injection happens once.
   */
  public boolean injected = false;

  public InjectableSettingsActivity() {
    addOnContextAvailableListener(new SettingsActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Locks only while the manager is still null and checks again inside, so exactly one manager
    // is built.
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

  public InjectableSettingsActivity(int layoutId) {
    super(layoutId);
    addOnContextAvailableListener(new SettingsActivityInjector(this));
  }
}
