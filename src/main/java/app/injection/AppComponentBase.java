package app.injection;

import components.GeneratedComponent;

import managers.RetainedComponentManager;

/**
 * Root component contract: the retained builder entry point plus application injection.
 */
public abstract class AppComponentBase implements
  RetainedComponentManager.BuilderEntryPoint,
  GeneratedComponent,
  ApplicationInjector {
}
