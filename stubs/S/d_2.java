/*
 * Stand-in for the web view support library's call of a client's render-process-gone callback.
 */
package S;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class d_2 {
    public static boolean u(WebViewClient delegate, WebView view, RenderProcessGoneDetail detail) {
        return delegate.onRenderProcessGone(view, detail);
    }
}
