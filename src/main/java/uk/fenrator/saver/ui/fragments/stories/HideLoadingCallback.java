/*
 * Clears the main view model's isLoading flag for UserStoriesFragment when invoked, ignoring its
 * argument and returning Unit, so it can be passed wherever a one-argument callback is expected.
 */
package uk.fenrator.saver.ui.fragments.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingCallback extends Lambda implements Function1 {
    public final UserStoriesFragment fragment;

    public HideLoadingCallback(final UserStoriesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        this.fragment.getMainViewModel().isLoading.setValue(false);
        return Unit.INSTANCE;
    }
}
