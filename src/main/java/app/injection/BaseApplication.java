package app.injection;

import base.ExtendedApplication;

import components.ComponentHolder;

import managers.ApplicationComponentManager;
import managers.ComponentSupplier;

import modules.ContextModule;

import uk.fenrator.saver.applications.FenraTorApplication;

public abstract class BaseApplication extends ExtendedApplication implements
    ComponentHolder {
  /**
   * The supplier builds the root component with a ContextModule wrapping this application.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    public Object get() {
      AppComponent.Builder builder = AppComponent.builder();
      builder.contextModule(new ContextModule(BaseApplication.this));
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
