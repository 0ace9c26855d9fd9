package textutil;

/**
 * Closes a toString() text: appends the last value and the closing character.
 */
public final class StringUtils {
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    // The name the main screen's station dropdown calls it by.
    public static String appendPart(StringBuilder builder, String value, char end) {
        return appendAndBuild(builder, value, end);
    }
}
