package uk.fenrator.saver.ui.fragments.downloads;

/**
 * HiltFragment casts its generated component to this to inject DownloadsFragment.
 */
public interface DownloadsPagerFragmentInjector {
    void injectDownloadsFragment(DownloadsFragment fragment);
}
