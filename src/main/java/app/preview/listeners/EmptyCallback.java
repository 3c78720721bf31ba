package app.preview.listeners;

import functions.Provider2;
import navui.AppBarSettings;

/**
 * The provider argument is ignored and no state is kept.
 */
public final class EmptyCallback implements AppBarSettings.NavigateUpListener {

    public EmptyCallback(Provider2 provider){}
}
