/*
 * A Provider that passes the stored ComponentRegistrar to one of two static calls when get runs.
 * Kind 0 selects the first call and every other kind selects the second.
 */
package app.firebase.bridge;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class RuntimeProvider implements Provider {
    public final ComponentRegistrar registrar;
    public final int kind;

    public RuntimeProvider(ComponentRegistrar registrar, int kind) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ComponentRuntime.b(registrar);
            default:
                return ComponentRuntime.Builder.a(registrar);
        }
    }
}
