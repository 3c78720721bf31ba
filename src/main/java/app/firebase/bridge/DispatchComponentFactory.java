/*
 * Lets one ComponentFactory class stand for several factories. kind, fixed at construction, picks
 * which static call create makes with the stored target and the container it receives.
 */
package app.firebase.bridge;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class DispatchComponentFactory implements ComponentFactory {
    public final Object target;
    public final int kind;

    public DispatchComponentFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchComponentFactory(CrashlyticsRegistrar target) {
        // Kind 3 reaches the default branch, which needs a CrashlyticsRegistrar target.
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return Component.a(target, container);
            case 1:
                return Component.b(target, container);
            case 2:
                return Component.c(target, container);
            default:
                // Every kind other than 0, 1 or 2 lands here, and the cast throws if target is not
                // a CrashlyticsRegistrar.
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) target, container);
        }
    }
}
