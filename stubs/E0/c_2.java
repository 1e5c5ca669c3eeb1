/*
 * Stand-in for the Kotlin runtime's pair.
 */
package E0;

public final class c_2 {
    public final Object e;
    public final Object f;

    public c_2(Object first, Object second) {
        this.e = first;
        this.f = second;
    }
}
