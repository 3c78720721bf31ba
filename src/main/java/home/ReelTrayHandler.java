package home;

import app.media2.ReelTray;
import adapters.ReelTrayAdapter;
import uk.fenrator.saver.ui.fragments.home.HomeFragment;

/**
 * Success callback for loadReelTray, paired with LoadFailureHandler.
 */
public final class ReelTrayHandler extends v4.i_2 implements u4.l_2 {
    public final HomeFragment fragment;

    public ReelTrayHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object c(Object value) {
        ReelTray reelTray = (ReelTray) value;
        q5.s_2.j(reelTray, "reelTray");
        // The loading flag is cleared before the adapter check, so it is off even when that check
        // throws.
        HomeFragment.access$getHomeViewModel(this.fragment).loadingLiveData.l(Boolean.FALSE);
        ReelTrayAdapter adapter = this.fragment.reelTrayAdapter;
        if (adapter == null) {
            q5.s_2.r("reelTrayAdapter");
            throw null;
        } else {
            adapter.submit(reelTray.reels);
        }

        return m4.j_2.a;
    }
}
