/*
 * Stand-in for the Flutter embedding's platform plugin: it holds the platform channel.
 */
package io.flutter.plugin.platform;

import M.P_2;

public final class PlatformPlugin {
    public final P_2 b;

    public PlatformPlugin(P_2 channel) {
        this.b = channel;
    }
}
