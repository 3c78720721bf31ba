package home;

import app.databinding.HomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uk.fenrator.saver.ui.fragments.home.HomeFragment;
import uk.fenrator.saver.utils.ads.AdType;

public final class AdLoadedHandler extends Lambda<Unit> implements Function1<AdType, Unit> {
    public final HomeFragment fragment;

    public AdLoadedHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AdType value) {
        AdType adType = value;
        Intrinsics.checkNotNullParameter(adType, "p0");
        HomeFragment fragment = this.fragment;
        fragment.getClass();
        // Only native ads reveal the container; other ad types leave the layout unchanged.
        if (adType == AdType.Native) {
            HomeBinding binding = fragment.binding;

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // 0 is View.VISIBLE.
            binding.adNative.setVisibility(0);
        }

        return Unit.INSTANCE;
    }
}
