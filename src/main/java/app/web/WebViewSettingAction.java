/*
 * Adapts a (view, flag) callback to owner.onRenderProcessGone. It casts the arguments to WebView and Boolean, passes
 * them on with id, and returns Unit.INSTANCE. Both kind values run the same steps.
 */
package app.web;

import android.webkit.WebView;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewSettingAction implements Function2 {
    public final PlatformChannel owner;
    public final Long id;

    public final int kind;

    public WebViewSettingAction(PlatformChannel owner, Long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object invoke(Object viewArg, Object flagArg) {
        boolean crashed;
        WebView webview;
        webview = (WebView) viewArg;
        // A null flag or a null id throws NullPointerException when unboxed.
        crashed = ((Boolean) flagArg).booleanValue();
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(webview, "view");
                long viewId = id.longValue();
                owner.onRenderProcessGone(viewId, webview, crashed);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(webview, "view");
                long viewId = id.longValue();
                owner.onRenderProcessGone(viewId, webview, crashed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
