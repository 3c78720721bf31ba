package app.injection;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import uk.fenrator.saver.applications.FenraTorApplication;

public abstract class BaseApplication extends Application implements
    GeneratedComponentManager<Object> {
  /**
   * The supplier builds the root component with an ApplicationContextModule wrapping this
   * application.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    public Object get() {
      AppComponent.Builder builder = AppComponent.builder();
      builder.contextModule(new ApplicationContextModule(BaseApplication.this));
      return builder.build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs before super.onCreate(). The cast throws ClassCastException for any subclass
   * other than FenraTorApplication.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((FenraTorApplication) this);
    super.onCreate();
  }
}
