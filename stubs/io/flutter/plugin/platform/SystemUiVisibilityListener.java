/*
 * Stand-in for the Flutter embedding's platform plugin listener of system UI visibility changes:
 * each change is reported by a kind-1 TaskRunnable on the main thread.
 */
package io.flutter.plugin.platform;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.web.TaskRunnable;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformPlugin plugin;

    public SystemUiVisibilityListener(PlatformPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, visibility, 1));
    }
}
