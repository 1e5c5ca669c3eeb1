/*
 * Drives the activity that MainActivity builds, under Robolectric, and checks three reports. The
 * snapshot client answers main-frame requests from SnapshotCache. A lost render process goes out
 * on flutter/platform with the view id and the crash flag. System UI visibility changes reach the
 * same channel. A handler put into messenger.dart under "flutter/platform" plays the Dart end and
 * records every call in dartReceived, so the asserts read what the app sent. Each test gets a
 * fresh activity from start.
 */
package com.luuqo.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import app.web.CacheEntry;
import app.web.SnapshotCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The web view's snapshot client and crash report, and the system UI report, on the platform channel. */
@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
    private MainActivity activity;
    private WebViewClient client;
    private final List<MethodCall> dartReceived = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The client read from the shadow is the one MainActivity set on the web view, so requests
        // go through the snapshot client and its plain fallback.
        client = shadowOf(activity.webView).getWebViewClient();
        // The handler never answers result, so it also serves sends that pass a null reply, such
        // as the render-process report.
        activity.messenger.dart.put("flutter/platform", (MethodChannel.MethodCallHandler) (call, result) -> dartReceived.add(call));
    }

    private void store(long expiresAt) {
        // Writes the single snapshot for this web view under the map's own lock; expiresAt is on
        // the SystemClock.elapsedRealtime clock, which is why callers pass values relative to it.
        synchronized (SnapshotCache.snapshots) {
            SnapshotCache.snapshots.put(activity.webView,
                    new CacheEntry("https://example.org/news", "<h1>News</h1>".getBytes(), expiresAt));
        }
    }

    /**
     * A minimal request where only the URL, the main-frame flag and the method vary; it has no
     * headers, no redirect and no gesture.
     */
    private WebResourceResponse request(String method, boolean mainFrame, String url) {
        return client.shouldInterceptRequest(activity.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void snapshotIsServedOnceForItsMainFrameGet() throws Exception {
        store(SystemClock.elapsedRealtime() + 5000);

        // The request carries a #top fragment that the stored URL lacks, so the match is expected
        // to ignore the fragment.
        WebResourceResponse response = request("GET", true, "https://example.org/news#top");

        assertEquals(200, response.getStatusCode());
        assertEquals("text/html", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        assertEquals("<h1>News</h1>", new String(response.getData().readAllBytes()));
        assertEquals(Map.of("Cache-Control", "no-store", "X-LK-Snapshot", "1"), response.getResponseHeaders());
        // The same request a second time gets null, which shows a snapshot is used up by the first
        // hit.
        assertNull(request("GET", true, "https://example.org/news"));
    }

    @Test
    public void otherRequestsAndExpiredSnapshotsGoToThePlainClient() {
        store(SystemClock.elapsedRealtime() + 5000);
        // A POST, a subframe GET and a GET for another URL each fall through to the plain client.
        assertNull(request("POST", true, "https://example.org/news"));
        assertNull(request("GET", false, "https://example.org/news"));
        assertNull(request("GET", true, "https://example.org/other"));
        // Those misses must leave the stored snapshot in place.
        assertTrue(SnapshotCache.snapshots.containsKey(activity.webView));

        // One millisecond past its expiry: the request misses, and the stale entry is removed from
        // the cache.
        store(SystemClock.elapsedRealtime() - 1);
        assertNull(request("GET", true, "https://example.org/news"));
        assertFalse(SnapshotCache.snapshots.containsKey(activity.webView));
    }

    @Test
    public void lostRenderProcessIsReportedWithTheViewId() {
        // The client claims the event in both cases, crashed or not, and each call sends one
        // message.
        assertTrue(client.onRenderProcessGone(activity.webView, detail(true)));
        assertTrue(client.onRenderProcessGone(activity.webView, detail(false)));

        assertEquals(2, dartReceived.size());
        // The arguments are the list [viewId, crashed] that PlatformChannel.onRenderProcessGone
        // builds.
        assertEquals(List.of(MainActivity.WEB_VIEW_ID, true), dartReceived.get(0).arguments);
        assertEquals(List.of(MainActivity.WEB_VIEW_ID, false), dartReceived.get(1).arguments);
    }

    private static RenderProcessGoneDetail detail(boolean crashed) {
        return new RenderProcessGoneDetail() {
            public boolean didCrash() { return crashed; }
            public int rendererPriorityAtExit() { return 0; }
        };
    }

    @Test
    public void systemUiVisibilityChangesReachTheDartSide() {
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(0);
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(4);
        // The listener only posts its reports to the main looper, so they reach dartReceived only
        // when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SystemChrome.systemUIChange", dartReceived.get(0).method);
        // Visibility 0 is reported as true and 4 as false.
        assertEquals(List.of(true), dartReceived.get(0).arguments);
        assertEquals(List.of(false), dartReceived.get(1).arguments);
    }
}
