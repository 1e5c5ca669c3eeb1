/*
 * Stand-in for the Flutter embedding's reply to a method call.
 */
package e0;

public interface h_2 {
    /** Answers the call with a value. */
    void d(Object value);

    /** Answers that the method is not implemented. */
    void b();
}
