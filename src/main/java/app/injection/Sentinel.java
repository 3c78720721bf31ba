package app.injection;

/**
 * Marks a lazily built graph value that has not been built yet.
 */
public final class Sentinel {
}
