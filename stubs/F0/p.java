/*
 * Stand-in for the Kotlin runtime's map builder: a Map of each pair's first to its second, in order.
 */
package F0;

import E0.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class p {
    public static Map T(c_2[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (c_2 pair : pairs) {
            map.put(pair.e, pair.f);
        }
        return map;
    }
}
