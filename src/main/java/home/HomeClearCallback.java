package home;

import uk.fenrator.saver.ui.fragments.home.HomeFragment;

public final class HomeClearCallback
extends v4.i_2
implements u4.a_2 {
    public final HomeFragment fragment;

    public HomeClearCallback(HomeFragment homeFragment) {
        // Every call puts null into selectedItem, whatever its previous value was. The return
        // value holds no result.
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object a() {
        this.fragment.getHomeViewModel().selectedItem.l(null);
        return m4.j_2.a;
    }
}
