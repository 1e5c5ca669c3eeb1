/*
 * Stand-in for the Kotlin runtime's wrapping of a Throwable as a failed result.
 */
package e1;

import E0.d_2;

public final class a_2 {
    public static d_2 j(Throwable error) {
        return new d_2(error);
    }
}
