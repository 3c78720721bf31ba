/*
 * Base type of the activity component. It joins Hilt's ActivityComponent, the view model factory
 * entry point, the fragment-builder entry point and one injector interface per activity.
 * AppComponent's ActivityC implements all of them, so one class serves every listed activity type
 * through these interfaces.
 */
package app.injection;

import uk.fenrator.saver.ui.activities.InfoInjector;
import uk.fenrator.saver.ui.activities.InstaBrowserInjector;
import uk.fenrator.saver.ui.activities.MainInjector;
import uk.fenrator.saver.ui.activities.PlayerActivityEntryPoint;
import uk.fenrator.saver.ui.activities.PreviewInjector;
import uk.fenrator.saver.ui.activities.SettingsInjector;
import uk.fenrator.saver.ui.activities.SplashInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CompositeActivityInjector implements
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    PreviewInjector,
    PlayerActivityEntryPoint,
    InfoInjector,
    SplashInjector,
    MainInjector,
    InstaBrowserInjector,
    SettingsInjector {
}
