package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the entry points a retained component must expose: the activity builder and the
 * retained lifecycle.
 */
public abstract class ActivityRetainedInjector implements
  ActivityRetainedComponent,
  ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
  GeneratedComponent {
}
