package app.preview.listeners;

import functions.Provider2;
import app.reflect.Lambda;

/**
 * Shared instance whose createValue() always returns Boolean false.
 */
public final class FalseProvider extends Lambda implements Provider2 {
    public static final FalseProvider instance = new FalseProvider();

    public FalseProvider() {
        super(0);
    }

    @Override
    public Object createValue() {
        return false;
    }
}
