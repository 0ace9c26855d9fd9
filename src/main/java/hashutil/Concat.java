package hashutil;

/**
 * One step of a field-by-field hash: adds the string's hash, then multiplies.
 */
public final class Concat {
    public static int mixHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
