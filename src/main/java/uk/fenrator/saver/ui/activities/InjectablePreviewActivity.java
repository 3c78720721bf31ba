/*
 * Abstract AppCompatActivity base carrying PreviewActivity's Hilt setup. Both constructors add a
 * PreviewActivityInjector, which uses generatedComponent to inject members once a context exists.
 * The component manager is created lazily on first use, and the default ViewModel factory comes
 * from Hilt's DefaultViewModelFactories over the superclass factory.
 */
package uk.fenrator.saver.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@code PreviewActivity}: holds its Hilt component and injects the activity
 * once a context is available.
 */
public abstract class InjectablePreviewActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so the read outside the lock in generatedComponent sees a completely constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards PreviewActivityInjector against injecting twice.
   */
  public boolean injected = false;

  public InjectablePreviewActivity() {
    addOnContextAvailableListener(new PreviewActivityInjector(this));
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

  public InjectablePreviewActivity(int layoutId) {
    super(layoutId);
    addOnContextAvailableListener(new PreviewActivityInjector(this));
  }
}
