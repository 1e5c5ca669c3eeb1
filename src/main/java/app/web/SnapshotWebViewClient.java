/*
 * Wraps another WebViewClient. Every callback passes its arguments to
 * Intrinsics.checkNotNullParameter with their parameter names and then goes to delegate
 * unchanged, with two exceptions. shouldInterceptRequest(view, request) can answer a main-frame
 * GET from the snapshot stored for that WebView in SnapshotCache, and otherwise falls back to the
 * delegate. onRenderProcessGone gives the delegate a turn, then reports to crashHandler and always
 * claims the event as handled. The only shared state is the static SnapshotCache map, which is locked while
 * it is read.
 */
package app.web;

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

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
    public final Function2 crashHandler;

    public SnapshotWebViewClient(WebViewClient delegate, Function2 crashHandler) {
        this.delegate = delegate;
        this.crashHandler = crashHandler;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dontResend, "dontResend");
        Intrinsics.checkNotNullParameter(resend, "resend");
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        delegate.onLoadResource(view, url);
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        delegate.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedHttpAuthRequest(
            WebView view, HttpAuthHandler handler, String host, String realm) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(realm, "realm");
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public final void onReceivedHttpError(
            WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(realm, "realm");
        Intrinsics.checkNotNullParameter(args, "args");
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Boolean didCrash;

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(detail, "detail");
        // Any throwable from the delegate step is wrapped as a failed result, so crashHandler is still
        // reached.
        try {
            delegate.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        // didCrash() is boxed and passed on unchanged, whether or not the delegate step failed.
        didCrash = detail.didCrash();
        crashHandler.invoke(view, didCrash);

        // Returning true tells WebView the app has dealt with the lost renderer, so WebView does
        // not end the app process.
        return true;
    }

    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(callback, "callback");
        delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        Intrinsics.checkNotNullParameter(view, "view");
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(cancelMsg, "cancelMsg");
        Intrinsics.checkNotNullParameter(continueMsg, "continueMsg");
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(
            WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // Keys are WebView objects, so each view has at most one pending snapshot.
        WeakHashMap snapshots = SnapshotCache.snapshots;
        // Sub-frame requests and other methods such as POST skip the cache entirely.
        if (request.isForMainFrame() && Intrinsics.areEqual(request.getMethod(), "GET")) {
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
                        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                        // The request URL is cut before its first '#' for the compare;
                        // an entry that does not match is left in place for a later request.
                        if (StringsKt.substringBefore(url, '#', url).equals(cached.url)) {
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
                        MapsKt.mapOf(
                                new Pair[]{
                                        new Pair("Cache-Control", "no-store"),
                                        new Pair("X-LK-Snapshot", "1")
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
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The String-URL form never consults the snapshot cache; only the request form above does.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        return delegate.shouldInterceptRequest(view, url);
    }

}
