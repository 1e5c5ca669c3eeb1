/*
 * The program's start. It makes the engine's messenger, where the Dart side's stand-in reaches the
 * app's channels, then joins the speech channel, the web view with its snapshot client and the
 * system UI visibility report to it.
 */
package com.luuqo.display;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.web.SnapshotWebViewClient;
import app.web.TextToSpeechPlugin;
import app.web.WebViewSettingAction;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.SystemUiVisibilityListener;

public final class MainActivity extends Activity {
	/** The id under which the Dart side knows the web view. */
	public static final long WEB_VIEW_ID = 0L;

	public BinaryMessenger messenger;
	public TextToSpeechPlugin speech;
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messenger = new BinaryMessenger();
		speech = new TextToSpeechPlugin(this, messenger);
		PlatformChannel platformChannel = new PlatformChannel(messenger);
		webView = new WebView(this);
		webView.setWebViewClient(new SnapshotWebViewClient(new WebViewClient(),
				new WebViewSettingAction(platformChannel, WEB_VIEW_ID, 0)));
		setContentView(webView);
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new SystemUiVisibilityListener(new PlatformPlugin(platformChannel)));
	}
}
