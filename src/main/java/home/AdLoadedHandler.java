package home;

import app.databinding.HomeBinding;

import uk.fenrator.saver.ui.fragments.home.HomeFragment;
import uk.fenrator.saver.utils.ads.AdType;

public final class AdLoadedHandler extends v4.h_2 implements u4.l_2 {
    public AdLoadedHandler(HomeFragment fragment) {
        super(1, fragment, HomeFragment.class, "onAdLoaded", "onAdLoaded(Luk/fenrator/saver/utils/ads/Ads$AdType;)V", 0);
    }

    @Override
    public Object c(Object value) {
        AdType adType = (AdType) value;
        q5.s_2.j(adType, "p0");
        HomeFragment fragment = (HomeFragment) this.f;
        fragment.getClass();
        // Only native ads reveal the container; other ad types leave the layout unchanged.
        if (adType == AdType.Native) {
            HomeBinding binding = fragment.binding;

            if (binding == null) {
                q5.s_2.r("binding");
                throw null;
            }

            // 0 is View.VISIBLE.
            binding.nativeAdContainer.setVisibility(0);
        }

        return m4.j_2.a;
    }
}
