/*
 * A no-op zero-argument callback that returns Unit; callers can reuse the single INSTANCE instead
 * of creating new ones.
 */
package uk.fenrator.saver.ui.fragments.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback INSTANCE;

    static {
        INSTANCE = new UnitCallback();
    }

    public UnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
