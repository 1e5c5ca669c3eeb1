/*
 * Stand-in for the Kotlin runtime's failed result: it holds the Throwable.
 */
package E0;

public final class d_2 {
    public final Throwable a;

    public d_2(Throwable error) {
        this.a = error;
    }
}
