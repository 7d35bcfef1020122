package hashing;

/** Steps of a value type's hashCode. */
public final class HashUtils {
    private HashUtils() {}

    /** Adds the flag's hash to the running hash, then scales by the multiplier for the next field. */
    public static int combine(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
