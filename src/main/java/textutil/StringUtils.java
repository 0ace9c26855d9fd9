package textutil;

/**
 * Closes a toString() text: appends the last value and the closing character.
 */
public final class StringUtils {
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
