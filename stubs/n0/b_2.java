/*
 * Stand-in for the Flutter engine's messenger: no Flutter engine or Dart VM runs here. Method
 * channels meet here by name. The app's handlers answer the calls that the Dart side's stand-in
 * makes through call(); the handlers put in dart play the Dart side's end and receive what the app
 * sends. A call that reaches no handler is answered not implemented.
 */
package n0;

import e0.h_2;

import java.util.HashMap;
import java.util.Map;

import w0.n_2;
import w0.o;

public final class b_2 {
    /** channel name -> the app's w0.o */
    public final HashMap handlers = new HashMap();
    /** channel name -> the Dart side's w0.o */
    public final HashMap dart = new HashMap();

    /** The Dart side calls method on channel; reply gets the app's answer. */
    public void call(String channel, String method, Object arguments, h_2 reply) {
        deliver(handlers, channel, new n_2(method, arguments), reply);
    }

    /** The app sends call on channel to the Dart side; reply may be null. */
    public void send(String channel, n_2 call, h_2 reply) {
        deliver(dart, channel, call, reply);
    }

    private static void deliver(Map ends, String channel, n_2 call, h_2 reply) {
        o handler = (o) ends.get(channel);
        if (handler != null) {
            handler.u(call, reply);
        } else if (reply != null) {
            reply.b();
        }
    }
}
