package app.preview.listeners;

import uk.fenrator.saver.ui.activities.MainActivity;

public interface MainInjector {
    void injectMainActivity(MainActivity mainActivity);
}
