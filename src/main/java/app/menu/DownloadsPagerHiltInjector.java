package app.menu;

import uk.fenrator.saver.ui.fragments.downloads.DownloadsPagerFragment;

public interface DownloadsPagerHiltInjector {
    void injectDownloadsPagerFragment(DownloadsPagerFragment fragment);
}
