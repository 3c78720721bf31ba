/*
 * Picks the value a lazily built slot keeps: while it still holds a Sentinel the new value wins;
 * once filled, a second build must return the very same object.
 */
package app.injection;

/**
 * The check the graph runs before it stores a lazily built value (dagger's own
 * DoubleCheck.reentrantCheck is private).
 */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    /**
     * Returns the value to store: a building that re-entered itself and stored another value
     * first is an error.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof Sentinel);
        // Compared by identity, so two equal but distinct objects still throw.
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
