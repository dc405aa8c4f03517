/*
 * Mixes a string's hash with a seed, then scales it by a multiplier.
 */
package app.util3;

public final class HashCombiner {

    public static int combine(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }
}
