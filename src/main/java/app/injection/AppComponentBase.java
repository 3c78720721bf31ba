package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component contract: the retained builder entry point plus application injection.
 */
public abstract class AppComponentBase implements
  ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
  GeneratedComponent,
  ApplicationInjector {
}
