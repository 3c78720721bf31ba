/*
 * Ends a reel tray load for StoriesFragment by setting the stories view model's downloading flag
 * to false and then downloadFinished to true; the callback's argument is ignored and Unit is
 * returned.
 */
package uk.fenrator.saver.ui.fragments.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishedLoadCallback extends Lambda implements Function1 {
    public final StoriesFragment fragment;

    public FinishedLoadCallback(final StoriesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        this.fragment.getStoriesViewModel().downloading.setValue(false);
        this.fragment.getStoriesViewModel().downloadFinished.setValue(true);
        return Unit.INSTANCE;
    }
}
