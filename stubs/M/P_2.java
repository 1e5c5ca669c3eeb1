/*
 * Stand-in for the Flutter embedding's platform channel, which also hosts the app's web views.
 */
package M;

import android.webkit.WebView;

import java.util.Arrays;

import n0.b_2;
import w0.i_2;

public final class P_2 {
    public final i_2 f;

    public P_2(b_2 messenger) {
        this.f = new i_2(messenger, "flutter/platform");
    }

    /** Tells the Dart side that the web view known as viewId lost its render process. */
    public void F(long viewId, WebView view, boolean crashed) {
        f.a("WebView.renderProcessGone", Arrays.asList(viewId, crashed), null);
    }
}
