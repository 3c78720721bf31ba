package home;

import uk.fenrator.saver.ui.fragments.home.HomeFragment;

public final class LoadFailureHandler extends v4.i_2 implements u4.l_2 {
    public final HomeFragment fragment;

    public LoadFailureHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object c(Object value) {
        String message = (String) value;
        // The message is ignored; failure only clears the loading flag, as success does.
        HomeFragment.access$getHomeViewModel(this.fragment).loadingLiveData.l(Boolean.FALSE);
        return m4.j_2.a;
    }
}
