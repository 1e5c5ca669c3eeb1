/*
 * Wraps another WebViewClient. Every callback passes its arguments to P0.h_2.e with their
 * parameter names and then goes to delegate unchanged, with two exceptions.
 * shouldInterceptRequest(view, request) can answer a main-frame GET from the snapshot stored for
 * that WebView in SnapshotCache, and otherwise falls back to the delegate. onRenderProcessGone
 * gives the delegate a turn through S.d_2.u, then reports to crashHandler and always claims the
 * event as handled. The only shared state is the static SnapshotCache map, which is locked while
 * it is read.
 */
package app.web;

import O0.p;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.WeakHashMap;

public final class SnapshotWebViewClient extends WebViewClient {

    /**
     * Receives every callback this class does not answer itself, including requests that no
     * snapshot matches.
     */
    public final WebViewClient delegate;

    /**
     * Called with the WebView and the crash flag after the render process ends;
     * WebViewSettingAction has the same (view, Boolean) shape.
     */
    public final p crashHandler;

    public SnapshotWebViewClient(WebViewClient delegate, p crashHandler) {
        this.delegate = delegate;
        this.crashHandler = crashHandler;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        P0.h_2.e(view, "view");
        P0.h_2.e(dontResend, "dontResend");
        P0.h_2.e(resend, "resend");
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        delegate.onLoadResource(view, url);
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        delegate.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        P0.h_2.e(view, "view");
        P0.h_2.e(request, "request");
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        P0.h_2.e(view, "view");
        P0.h_2.e(description, "description");
        P0.h_2.e(failingUrl, "failingUrl");
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedHttpAuthRequest(
            WebView view, HttpAuthHandler handler, String host, String realm) {
        P0.h_2.e(view, "view");
        P0.h_2.e(handler, "handler");
        P0.h_2.e(host, "host");
        P0.h_2.e(realm, "realm");
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public final void onReceivedHttpError(
            WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        P0.h_2.e(view, "view");
        P0.h_2.e(request, "request");
        P0.h_2.e(errorResponse, "errorResponse");
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        P0.h_2.e(view, "view");
        P0.h_2.e(realm, "realm");
        P0.h_2.e(args, "args");
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        P0.h_2.e(view, "view");
        P0.h_2.e(handler, "handler");
        P0.h_2.e(error, "error");
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Boolean didCrash;

        P0.h_2.e(view, "view");
        P0.h_2.e(detail, "detail");
        // Any throwable from the delegate step is handed to e1.a_2.j, so crashHandler is still
        // reached.
        try {
            S.d_2.u(delegate, view, detail);
        } catch (Throwable e) {
            e1.a_2.j(e);
        }

        // didCrash() is boxed and passed on unchanged, whether or not the delegate step failed.
        didCrash = detail.didCrash();
        crashHandler.e(view, didCrash);

        // Returning true tells WebView the app has dealt with the lost renderer, so WebView does
        // not end the app process.
        return true;
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        P0.h_2.e(view, "view");
        P0.h_2.e(request, "request");
        P0.h_2.e(callback, "callback");
        delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        P0.h_2.e(view, "view");
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        P0.h_2.e(view, "view");
        P0.h_2.e(cancelMsg, "cancelMsg");
        P0.h_2.e(continueMsg, "continueMsg");
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        P0.h_2.e(view, "view");
        P0.h_2.e(event, "event");
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(
            WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        P0.h_2.e(view, "view");
        P0.h_2.e(request, "request");
        // Keys are WebView objects, so each view has at most one pending snapshot.
        WeakHashMap snapshots = SnapshotCache.snapshots;
        // Sub-frame requests and other methods such as POST skip the cache entirely.
        if (request.isForMainFrame() && P0.h_2.a(request.getMethod(), "GET")) {
            // a stored snapshot is served once, only for a matching main-frame GET before it expires
            CacheEntry entry = null;
            // WebView may call this off the main thread, so the read and the removals happen under
            // the map's lock, as SnapshotCache requires.
            synchronized (snapshots) {
                CacheEntry cached = (CacheEntry) snapshots.get(view);
                if (cached != null) {
                    // expiresAt is compared with elapsedRealtime, so it must be on that clock. An
                    // entry stored with expiresAt = now + 5000 is served up to 5000 ms later, and
                    // an equal time still counts as valid.
                    if (SystemClock.elapsedRealtime() > cached.expiresAt) {
                        snapshots.remove(view);
                    } else {
                        String url = request.getUrl().toString();
                        P0.h_2.d(url, "toString(...)");
                        // The request URL is passed through U0.i_2.W with '#' before the compare;
                        // an entry that does not match is left in place for a later request.
                        if (U0.i_2.W(url, '#').equals(cached.url)) {
                            snapshots.remove(view);
                            entry = cached;
                        }
                    }
                }
            }

            if (entry != null) {
                // The body bytes become the page as UTF-8 HTML with status 200; the no-store
                // header and the X-LK-Snapshot marker travel with it.
                response = new WebResourceResponse(
                        "text/html",
                        "utf-8",
                        200,
                        "OK",
                        F0.p.T(
                                new E0.c_2[]{
                                        new E0.c_2("Cache-Control", "no-store"),
                                        new E0.c_2("X-LK-Snapshot", "1")
                                }),
                        new ByteArrayInputStream(entry.body));
            }
        }

        // No entry, an expired entry or a non-matching request all reach the delegate.
        if (response == null) {
            return delegate.shouldInterceptRequest(view, request);
        }
        return response;
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        P0.h_2.e(view, "view");
        P0.h_2.e(event, "event");
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        P0.h_2.e(view, "view");
        P0.h_2.e(request, "request");
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        P0.h_2.e(view, "view");
        P0.h_2.e(request, "request");
        P0.h_2.e(error, "error");
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The String-URL form never consults the snapshot cache; only the request form above does.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        P0.h_2.e(view, "view");
        P0.h_2.e(url, "url");
        return delegate.shouldInterceptRequest(view, url);
    }

}
