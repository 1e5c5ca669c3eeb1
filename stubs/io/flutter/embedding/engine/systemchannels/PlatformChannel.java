/*
 * Stand-in for the Flutter embedding's platform channel, which also hosts the app's web views.
 */
package io.flutter.embedding.engine.systemchannels;

import android.webkit.WebView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

public final class PlatformChannel {
    public final MethodChannel channel;

    public PlatformChannel(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, "flutter/platform");
    }

    /** Tells the Dart side that the web view known as viewId lost its render process. */
    public void onRenderProcessGone(long viewId, WebView view, boolean crashed) {
        channel.invokeMethod("WebView.renderProcessGone", Arrays.asList(viewId, crashed), null);
    }
}
