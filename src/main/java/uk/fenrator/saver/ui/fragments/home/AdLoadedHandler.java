/*
 * Callback for a successful ad load: when the loaded ad is the Native type it makes the Home
 * binding's native ad view visible. Every other ad type leaves the layout unchanged, and the
 * method always returns Unit.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.view.View;

import app.databinding.HomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.utils.ads.AdType;

public final class AdLoadedHandler extends Lambda<Unit> implements Function1<AdType, Unit> {
    /**
     * The Home screen that the ad result is reported to.
     */
    public final HomeFragment fragment;

    public AdLoadedHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "p0");
        // Calling getClass() only dereferences fragment, so a null fragment fails here before
        // binding is read.
        fragment.getClass();
        if (adType == AdType.Native) {
            HomeBinding binding = fragment.binding;

            // A null binding means the view has not been bound yet, and the call throws rather
            // than skipping the update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.adNative.setVisibility(View.VISIBLE);
        }

        return Unit.INSTANCE;
    }
}
