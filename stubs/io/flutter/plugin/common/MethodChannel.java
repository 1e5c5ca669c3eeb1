/*
 * Stand-in for the Flutter embedding's method channel: a name on the engine's messenger.
 */
package io.flutter.plugin.common;

public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the calls that the Dart side makes on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    /** Sends a call to the Dart side; reply may be null. */
    public void invokeMethod(String method, Object arguments, Result reply) {
        messenger.send(name, new MethodCall(method, arguments), reply);
    }

    /** Handles the calls on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to a method call. */
    public interface Result {
        /** Answers the call with a value. */
        void success(Object value);

        /** Answers that the method is not implemented. */
        void notImplemented();
    }
}
