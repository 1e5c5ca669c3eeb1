/*
 * Stand-in for the Flutter embedding's method call: the method name and its arguments.
 */
package w0;

import java.util.Map;

public final class n_2 {
    public final String a;
    public final Object arguments;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    /** The argument under key, when the arguments are a Map; null when there are none. */
    public Object a(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
