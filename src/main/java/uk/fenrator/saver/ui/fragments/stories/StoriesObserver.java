/*
 * One observer type serves two StoriesFragment LiveData streams, chosen by kind: 0 reacts to login
 * state, and any other value reacts to a refresh request. Both start a reel tray load through the
 * main view model with ReelTrayCallback and FinishedLoadCallback.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class StoriesObserver implements Observer {
    public final int kind;
    public final StoriesFragment fragment;

    public StoriesObserver(final StoriesFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            default: {
                final Boolean refreshing = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(refreshing, "refreshing");
                // A refresh loads with true as the first argument, and only while a user is logged
                // in; false, or a logged-out user, does nothing.
                if (refreshing && this.fragment.getMainViewModel().isLoggedIn()) {
                    this.fragment.getMainViewModel().loadReelTray(true, new ReelTrayCallback(this.fragment), new FinishedLoadCallback(this.fragment));
                    return;
                }
                return;
            }
            case 0: {
                final Boolean loggedIn = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(loggedIn, "isLoggedIn");
                if (loggedIn) {
                    // A set loading flag skips this one load and is cleared, so the next logged-in
                    // value loads with false as the first argument.
                    if (!this.fragment.getStoriesViewModel().loading) {
                        this.fragment.getMainViewModel().loadReelTray(false, new ReelTrayCallback(this.fragment), new FinishedLoadCallback(this.fragment));
                        return;
                    }
                    this.fragment.getStoriesViewModel().loading = false;
                }
            }
        }
    }
}
