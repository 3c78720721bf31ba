package uk.fenrator.saver.ui.fragments.downloads;


public interface DownloadsPagerHiltInjector {
    void injectDownloadsPagerFragment(DownloadsPagerFragment fragment);
}
