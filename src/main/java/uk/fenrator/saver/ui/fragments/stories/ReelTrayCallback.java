/*
 * Receives a loaded reel tray for StoriesFragment, hands its reels to the fragment's tray adapter,
 * and resets both downloading and downloadFinished to false in the stories view model.
 */
package uk.fenrator.saver.ui.fragments.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapters.ReelTrayAdapter;
import uk.fenrator.saver.data.remote.models.ReelTray;

public final class ReelTrayCallback extends Lambda implements Function1 {
    public final StoriesFragment fragment;

    public ReelTrayCallback(StoriesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        ReelTray reelTray = (ReelTray) object;
        Intrinsics.checkNotNullParameter(reelTray, "reelTray");
        ReelTrayAdapter adapter = this.fragment.reelTrayAdapter;
        // The adapter must already be set on the fragment; otherwise an uninitialized-property
        // exception is thrown and neither flag changes.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reelTrayAdapter");
            throw null;
        }
        adapter.submit(reelTray.reels);
        this.fragment.getStoriesViewModel().downloading.setValue(Boolean.FALSE);
        this.fragment.getStoriesViewModel().downloadFinished.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
