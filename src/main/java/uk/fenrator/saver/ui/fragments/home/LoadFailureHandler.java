/*
 * Failure callback passed to loadReelTray that ends the loading state by setting
 * HomeViewModel.loading to false; the error message it receives is not used.
 */
package uk.fenrator.saver.ui.fragments.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadFailureHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final HomeFragment fragment;

    public LoadFailureHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String value) {
        String message = value;
        this.fragment.getHomeViewModel().loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
