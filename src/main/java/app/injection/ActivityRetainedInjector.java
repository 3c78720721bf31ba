package app.injection;

import components.GeneratedComponent;

import managers.ActivityComponentManager;
import managers.RetainedComponentManager;

import scopes.RetainedComponent;

/**
 * Combines the entry points a retained component must expose: the activity builder and the
 * retained lifecycle.
 */
public abstract class ActivityRetainedInjector implements
  RetainedComponent,
  ActivityComponentManager.BuilderEntryPoint,
  RetainedComponentManager.LifecycleEntryPoint,
  GeneratedComponent {
}
