/*
 * Stand-in for the Flutter embedding's method channel: a name on the engine's messenger.
 */
package w0;

import e0.h_2;
import n0.b_2;

public final class i_2 {
    public final b_2 messenger;
    public final String name;

    public i_2(b_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the calls that the Dart side makes on this channel. */
    public void b(o handler) {
        messenger.handlers.put(name, handler);
    }

    /** Sends a call to the Dart side; reply may be null. */
    public void a(String method, Object arguments, h_2 reply) {
        messenger.send(name, new n_2(method, arguments), reply);
    }
}
