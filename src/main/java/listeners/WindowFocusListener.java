/*
 * MainActivity calls this on its current screen at each focus change.
 */
package listeners;

/**
 * A screen of MainActivity that wants to know when the window gains or loses focus.
 */
public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
