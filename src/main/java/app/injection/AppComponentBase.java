/*
 * Base type of the root component. It joins the retained-builder entry point with application
 * injection, and AppComponent.Builder.build returns it.
 */
package app.injection;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  GeneratedComponent,
  ApplicationInjector {
}
