/*
 * Stand-in for the Kotlin runtime's single "no value" object.
 */
package E0;

public final class h_2 {
    public static final h_2 a = new h_2();
}
