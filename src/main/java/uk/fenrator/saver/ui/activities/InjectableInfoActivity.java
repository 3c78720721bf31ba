/*
 * Abstract AppCompatActivity base that gives InfoActivity its Hilt wiring. Both constructors
 * register an InfoActivityInjector, which calls generatedComponent on the first context to inject
 * members. The component manager is built lazily and only once, and the default ViewModel factory
 * is replaced by Hilt's DefaultViewModelFactories wrapper around the superclass factory.
 */
package uk.fenrator.saver.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@code InfoActivity}: holds its Hilt component and injects the activity
 * once a context is available.
 */
public abstract class InjectableInfoActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by InfoActivityInjector so the activity is never injected a second time.
   */
  public boolean injected = false;

  public InjectableInfoActivity() {
    addOnContextAvailableListener(new InfoActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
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

  public InjectableInfoActivity(int layoutId) {
    super(layoutId);
    addOnContextAvailableListener(new InfoActivityInjector(this));
  }
}
