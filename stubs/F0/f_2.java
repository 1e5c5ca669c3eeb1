/*
 * Stand-in for the Kotlin runtime's array-as-list view.
 */
package F0;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public static List R(Object[] items) {
        return Arrays.asList(items);
    }
}
