package app.reflect;

/**
 * Implemented by function objects that report how many parameters they take.
 */
public interface FunctionWithArity<R> {
    int getArity();
}
