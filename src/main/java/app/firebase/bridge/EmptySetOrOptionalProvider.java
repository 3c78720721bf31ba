/*
 * A Provider with two shared instances. EMPTY_SET returns the immutable empty set from get, and
 * OPTIONAL returns the result of OptionalProvider.a.
 */
package app.firebase.bridge;

import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetOrOptionalProvider implements Provider {
    public static final EmptySetOrOptionalProvider EMPTY_SET = new EmptySetOrOptionalProvider(0);
    public static final EmptySetOrOptionalProvider OPTIONAL = new EmptySetOrOptionalProvider(1);
    public final int kind;

    public EmptySetOrOptionalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return Collections.emptySet();
            // Every kind other than 0 takes this branch.
            default:
                return OptionalProvider.a();
        }
    }
}
