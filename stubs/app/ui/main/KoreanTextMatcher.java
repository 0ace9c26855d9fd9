// Stand-in for the outside Korean text-matching library that the station search calls (the first
// commit named it under a scrambled name; no registry here serves it): initial-consonant search.
package app.ui.main;

/**
 * Finds a search pattern in a station name the way Korean users type it: a pattern character
 * matches the same character (letters ignoring case), and a lone initial consonant (ㄱ to ㅎ)
 * also matches any syllable that starts with it, so "ㄷㅅ" and "당ㅅ" both find "당산". The
 * pattern may start anywhere in the text.
 */
public final class KoreanTextMatcher {
    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
    private static final char FIRST_SYLLABLE = '가';
    private static final char LAST_SYLLABLE = '힣';
    // Syllables sharing an initial consonant form runs of 21 vowels x 28 finals.
    private static final int SYLLABLES_PER_INITIAL = 21 * 28;

    private final String pattern;

    public KoreanTextMatcher(String pattern) {
        this.pattern = pattern == null ? "" : pattern;
    }

    public Result match(String text) {
        if (text != null) {
            for (int start = 0; start + pattern.length() <= text.length(); start++) {
                if (matchesAt(text, start)) {
                    return new Result(true, start);
                }
            }
        }
        return new Result(false, -1);
    }

    private boolean matchesAt(String text, int start) {
        for (int i = 0; i < pattern.length(); i++) {
            if (!matches(pattern.charAt(i), text.charAt(start + i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(char p, char c) {
        if (Character.toLowerCase(p) == Character.toLowerCase(c)) {
            return true;
        }
        int initial = INITIALS.indexOf(p);
        return initial >= 0 && c >= FIRST_SYLLABLE && c <= LAST_SYLLABLE
                && (c - FIRST_SYLLABLE) / SYLLABLES_PER_INITIAL == initial;
    }

    /** Whether the pattern was found, and where it starts (-1 when not). */
    public static final class Result {
        public final boolean matched;
        public final int start;

        Result(boolean matched, int start) {
            this.matched = matched;
            this.start = start;
        }
    }
}
