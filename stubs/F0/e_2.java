/*
 * Stand-in for the Kotlin runtime's list copy.
 */
package F0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class e_2 {
    public static List V(Collection items) {
        return new ArrayList(items);
    }
}
