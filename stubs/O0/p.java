/*
 * Stand-in for the Kotlin runtime's two-argument function type.
 */
package O0;

public interface p {
    Object e(Object first, Object second);
}
