/*
 * Zero-argument callback that clears the home view model's selected item by setting it to null, so
 * observers of that value see no selection.
 */
package uk.fenrator.saver.ui.fragments.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeClearCallback
extends Lambda<Unit>
implements Function0<Unit> {
    public final HomeFragment fragment;

    public HomeClearCallback(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.getHomeViewModel().selectedItem.setValue(null);
        return Unit.INSTANCE;
    }
}
