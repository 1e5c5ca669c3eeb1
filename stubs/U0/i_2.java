/*
 * Stand-in for the Kotlin runtime's string helpers.
 */
package U0;

public final class i_2 {
    /** s up to the first c, or all of s when it holds no c. */
    public static String W(String s, char c) {
        int index = s.indexOf(c);
        return index < 0 ? s : s.substring(0, index);
    }

    /** s without leading and trailing whitespace. */
    public static CharSequence X(String s) {
        return s.strip();
    }
}
