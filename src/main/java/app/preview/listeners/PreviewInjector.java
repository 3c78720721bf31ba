package app.preview.listeners;

import uk.fenrator.saver.ui.activities.PreviewActivity;

/**
 * Entry point that injects a PreviewActivity's dependencies.
 */
public interface PreviewInjector {
    void injectPreviewActivity(PreviewActivity previewActivity);
}
