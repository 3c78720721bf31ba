package app.injection;

import activities.InfoActivityInjector;
import activities.InstaBrowserActivityInjector;
import app.preview.listeners.MainInjector;
import activities.PlayerActivityInjector;
import activities.PreviewActivityInjector;
import app.preview.listeners.SettingsInjector;
import app.preview.listeners.SplashInjector;

import components.GeneratedComponent;

import factories.DefaultFactories;

import managers.FragmentComponentManager;

/**
 * Single base type that lets one activity component serve every activity injector, the activity
 * entry point and the fragment builder entry point.
 */
public abstract class CompositeActivityInjector implements
    DefaultFactories.ActivityEntryPoint,
    FragmentComponentManager.BuilderEntryPoint,
    GeneratedComponent,
    PreviewActivityInjector,
    PlayerActivityInjector,
    InfoActivityInjector,
    SplashInjector,
    MainInjector,
    InstaBrowserActivityInjector,
    SettingsInjector {
}
