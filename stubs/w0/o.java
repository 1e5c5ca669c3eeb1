/*
 * Stand-in for the Flutter embedding's method call handler.
 */
package w0;

import e0.h_2;

public interface o {
    void u(n_2 call, h_2 result);
}
