/*
 * Example: result 1, string hash 2 and factor 31 give (1 + 2) * 31 = 93; overflow wraps.
 */
package hashing;

/**
 * The step that the models' hashCode methods share: adds a non-null string's hash to the running
 * result and multiplies by the factor.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }
}
