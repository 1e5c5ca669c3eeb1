/*
 * Stand-in for the Flutter engine's messenger: no Flutter engine or Dart VM runs here. Method
 * channels meet here by name. The app's handlers answer the calls that the Dart side's stand-in
 * makes through call(); the handlers put in dart play the Dart side's end and receive what the app
 * sends. A call that reaches no handler is answered not implemented.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    /** channel name -> the app's MethodCallHandler */
    public final HashMap handlers = new HashMap();
    /** channel name -> the Dart side's MethodCallHandler */
    public final HashMap dart = new HashMap();

    /** The Dart side calls method on channel; reply gets the app's answer. */
    public void call(String channel, String method, Object arguments, MethodChannel.Result reply) {
        deliver(handlers, channel, new MethodCall(method, arguments), reply);
    }

    /** The app sends call on channel to the Dart side; reply may be null. */
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(dart, channel, call, reply);
    }

    private static void deliver(Map ends, String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) ends.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }
}
