package home;

import android.os.Handler;

import tasks.AdReloadTask;
import uk.fenrator.saver.ui.fragments.home.HomeFragment;
import uk.fenrator.saver.utils.ads.AdType;

public final class AdFailedHandler extends v4.h_2 implements u4.l_2 {
    public AdFailedHandler(HomeFragment fragment) {
        super(1, fragment, HomeFragment.class, "onAdFailedToLoad", "onAdFailedToLoad(Luk/fenrator/saver/utils/ads/Ads$AdType;)V", 0);
    }

    @Override
    public Object c(Object value) {
        AdType adType = (AdType) value;
        q5.s_2.j(adType, "p0");
        HomeFragment fragment = (HomeFragment) this.f;
        w0.g_2 lifecycleActivity = fragment.getLifecycleActivity();
        // No retry is scheduled once the fragment has no activity.
        if (lifecycleActivity != null) {
            Handler handler = fragment.adsHandler;
            if (handler == null) {
                q5.s_2.r("adsHandler");
                throw null;
            }

            // Retries the failed ad after a short delay.
            handler.postDelayed(new AdReloadTask(fragment, lifecycleActivity, adType), 2000L);
        }

        return m4.j_2.a;
    }
}
