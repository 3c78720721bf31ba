/*
 * Component type that HiltDownloadsPagerFragment.inject() casts to, to inject a
 * DownloadsPagerFragment's members.
 */
package uk.fenrator.saver.ui.fragments.downloads;

public interface DownloadsPagerFragmentInjector {
    /**
     * Called at most once per fragment, on its first onAttach, because of the injected flag.
     */
    void injectDownloadsPagerFragment(DownloadsPagerFragment fragment);
}
