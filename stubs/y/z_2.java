/*
 * Stand-in for a support library class whose static Field the menu popup reads and never uses.
 */
package y;

import java.lang.reflect.Field;

public final class z_2 {
    public static Field a;
}
