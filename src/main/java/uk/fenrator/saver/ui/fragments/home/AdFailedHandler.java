/*
 * Kotlin one-argument callback that reacts to an ad failing for a given AdType by scheduling a
 * NetworkCheckTask on the Home fragment's adsHandler two seconds later. It fails with the Kotlin
 * uninitialized-property exception if adsHandler has not been set yet.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.net.NetworkCheckTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.utils.ads.AdType;

public final class AdFailedHandler extends Lambda<Unit> implements Function1<AdType, Unit> {
    /**
     * The Home screen that the ad result is reported to.
     */
    public final HomeFragment fragment;

    public AdFailedHandler(HomeFragment fragment) {
        // Arity one matches Function1's single AdType argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "p0");
        FragmentActivity lifecycleActivity = fragment.getActivity();
        // A null activity means the fragment is not attached, so nothing is scheduled and this
        // failure is dropped.
        if (lifecycleActivity != null) {
            Handler handler = fragment.adsHandler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
                throw null;
            }

            // Retries the failed ad after a short delay.
            handler.postDelayed(new NetworkCheckTask(fragment, lifecycleActivity, adType), 2000L);
        }

        return Unit.INSTANCE;
    }
}
