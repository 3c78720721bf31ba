/*
 * Declares the one call that injects a DownloadsFragment's dependencies from a component.
 */
package uk.fenrator.saver.ui.fragments.downloads;

/**
 * HiltFragment casts its generated component to this to inject DownloadsFragment.
 */
public interface DownloadsFragmentInjector {
    void injectDownloadsFragment(DownloadsFragment fragment);
}
