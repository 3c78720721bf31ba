/*
 * Injection entry point that fills in a PreviewActivity's injected members.
 */
package uk.fenrator.saver.ui.activities;

public interface PreviewInjector {
    void injectPreviewActivity(PreviewActivity previewActivity);
}
