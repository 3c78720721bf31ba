package app.injection;

import app.preview.listeners.InfoInjector;
import app.preview.listeners.InstaBrowserInjector;
import app.preview.listeners.MainInjector;
import app.preview.listeners.PlayerActivityEntryPoint;
import app.preview.listeners.PreviewInjector;
import app.preview.listeners.SettingsInjector;
import app.preview.listeners.SplashInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Single base type that lets one activity component serve every activity injector, the activity
 * entry point and the fragment builder entry point.
 */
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
