/*
 * Stand-in for the Kotlin runtime's result check: the Throwable of a failed result, else null.
 */
package E0;

public final class e_2 {
    public static Throwable a(Object result) {
        return result instanceof d_2 ? ((d_2) result).a : null;
    }
}
