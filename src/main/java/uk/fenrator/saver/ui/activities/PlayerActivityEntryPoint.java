package uk.fenrator.saver.ui.activities;

/**
 * Injects the members of a {@code PlayerActivity}.
 */
public interface PlayerActivityEntryPoint {
  /**
   * The object from generatedComponent() is cast to this by PlayerActivityInjector.
   */
  void injectPlayerActivity(PlayerActivity activity);
}
