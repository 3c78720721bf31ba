/*
 * Success callback for loadReelTray that clears HomeViewModel's loading flag and submits the
 * tray's reels to the fragment's ReelTrayAdapter.
 */
package uk.fenrator.saver.ui.fragments.home;

import uk.fenrator.saver.data.remote.models.ReelTray;
import adapters.ReelTrayAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReelTrayHandler extends Lambda<Unit> implements Function1<ReelTray, Unit> {
    public final HomeFragment fragment;

    public ReelTrayHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ReelTray reelTray) {
        Intrinsics.checkNotNullParameter(reelTray, "reelTray");
        // Loading is cleared before the adapter check, so the flag resets even when the adapter is
        // missing and the call then throws.
        this.fragment.getHomeViewModel().loading.setValue(Boolean.FALSE);
        ReelTrayAdapter adapter = this.fragment.reelTrayAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reelTrayAdapter");
            throw null;
        } else {
            adapter.submit(reelTray.reels);
        }

        return Unit.INSTANCE;
    }
}
