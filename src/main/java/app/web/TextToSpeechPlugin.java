/*
 * Answers speak calls on a method channel by speaking text through the platform TextToSpeech
 * engine and replying with a status string. Calls that arrive before the init listener sets ready
 * are parked in pendingCalls and replayed by TaskRunnable. Replies for started utterances wait in
 * pendingUtterances until SpeechProgressListener posts a result for their id. Every method other
 * than speak is answered through result.notImplemented().
 */
package app.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.luuqo.display.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextToSpeechPlugin implements MethodChannel.MethodCallHandler {
	public final Handler mainHandler;
	public final MethodChannel channel;
	public final TextToSpeech tts;
	// parked (call, result) pairs waiting for the engine to initialize
	public final ArrayList pendingCalls;
	// utterance id -> result
	public final LinkedHashMap pendingUtterances;

	/**
	 * Stays null until init finishes or construction fails; TRUE lets speak reach the engine, and
	 * FALSE answers unavailable.
	 */
	public Boolean ready;

	/**
	 * Makes each utterance id distinct: example-call-1, example-call-2 and so on.
	 */
	public int utteranceCounter;

	public TextToSpeechPlugin(final MainActivity context, final BinaryMessenger messenger) {
		Object engine;

		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(messenger, "messenger");
		this.mainHandler = new Handler(Looper.getMainLooper());
		final MethodChannel methodChannel = new MethodChannel(messenger, "luuqo/speech");
		methodChannel.setMethodCallHandler(this);
		this.channel = methodChannel;
		this.pendingCalls = new ArrayList();
		this.pendingUtterances = new LinkedHashMap();

		try {
			engine = new TextToSpeech(context.getApplicationContext(), new TtsInitListener(this));
		} catch (final Throwable e) {
			engine = ResultKt.createFailure(e);
		}

		final Throwable error = engine instanceof Result.Failure ? ((Result.Failure) engine).exception : null;
		// When engine creation throws, ready becomes FALSE at once, so calls are answered instead
		// of being parked forever, and tts stays null.
		if (error != null) {
			Log.w("ExampleSpeech", "no speech engine", error);
			this.ready = Boolean.FALSE;
			engine = null;
		}

		this.tts = (TextToSpeech) engine;
	}

	@Override
	public final void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
		Intrinsics.checkNotNullParameter(call, "call");

		if (Intrinsics.areEqual(call.method, "speak")) {
			if (this.ready == null) {
				pendingCalls.add(new Pair(call, result));
			} else {
				this.speak(call, result);
			}
		} else {
			result.notImplemented();
		}
	}

	public final void speak(final MethodCall call, final MethodChannel.Result result) {
		final Map pending = pendingUtterances;
		final TextToSpeech engine = tts;

		if (engine != null && Intrinsics.areEqual(ready, Boolean.TRUE)) {
			String text = (String) call.argument("text");
			if (text != null) {
				text = StringsKt.trim(text).toString();
			}

			if (text == null) {
				text = "";
			}

			final String lang = (String) call.argument("lang");
			String lower;
			if (lang != null) {
				lower = StringsKt.trim(lang).toString();
				if (lower != null) {
					lower = lower.toLowerCase(Locale.ROOT);
					Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
				}
			} else {
				lower = null;
			}

			if (lower == null) {
				lower = "";
			}

			// Empty text answers spoken without using the engine.
			if (text.length() == 0) {
				result.success("spoken");
				return;
			}

			String language = "ms";
			// Example: lang en-GB lowercases to en-gb and picks the English list; fr, or no lang
			// at all, tries the Malay and Indonesian locales.
			if (lower.startsWith("en")) {
				language = "en";
			}

			Locale[] locales;
			if (language.equals("en")) {
				locales = new Locale[]{Locale.UK, Locale.US, Locale.ENGLISH};
			} else {
				locales = new Locale[]{new Locale("ms", "MY"), new Locale("ms"),
						new Locale("id", "ID"), new Locale("in", "ID")};
			}

			// first locale the engine can speak
			Locale voice = null;
			final Iterator iterator = ArraysKt.asList(locales).iterator();

			while (iterator.hasNext()) {
				final Locale locale = (Locale) iterator.next();

				Object availability;
				try {
					availability = engine.isLanguageAvailable(locale);
				} catch (final Throwable e) {
					availability = ResultKt.createFailure(e);
				}

				// A check that threw counts as negative, so that locale is skipped.
				if (availability instanceof Result.Failure) {
					availability = TextToSpeech.LANG_NOT_SUPPORTED;
				}

				// Non-negative availability means the engine can speak the locale.
				if (((Number) availability).intValue() >= 0) {
					voice = locale;
					break;
				}
			}

			if (voice == null) {
				result.success("no_voice");
				return;
			}

			Object outcome;
			try {
				engine.setLanguage(voice);
				++utteranceCounter;
				String utteranceId = "example-call-" + utteranceCounter;
				// The result is stored before speak, so a fast completion post finds it.
				pending.put(utteranceId, result);
				Bundle params = new Bundle();
				params.putString("utteranceId", utteranceId);

				// A rejected speak removes the pending result and answers unavailable right away.
				if (engine.speak(text, TextToSpeech.QUEUE_ADD, params, utteranceId) != TextToSpeech.SUCCESS) {
					pending.remove(utteranceId);
					result.success("unavailable");
				}

				outcome = Unit.INSTANCE;
			} catch (final Throwable e) {
				outcome = ResultKt.createFailure(e);
			}

			final Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
			// Any throwable in this block is logged and answered unavailable; the reply itself is
			// guarded in case it throws.
			if (error != null) {
				Log.w("ExampleSpeech", "cannot speak", error);

				try {
					result.success("unavailable");
				} catch (final Throwable e) {
					ResultKt.createFailure(e);
				}
			}
			return;
		}
		result.success("unavailable");
	}
}
