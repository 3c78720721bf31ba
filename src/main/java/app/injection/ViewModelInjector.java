package app.injection;

import components.GeneratedComponent;

import factories.ViewModelFactories;

/**
 * Exposes the view-model map entry point for view-model scoped components.
 */
public abstract class ViewModelInjector implements
    ViewModelFactories.EntryPoint,
    GeneratedComponent {
}
