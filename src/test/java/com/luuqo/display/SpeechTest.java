package com.luuqo.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Reply speak(Map<String, String> arguments) {
        Reply reply = new Reply();
        activity.messenger.call("luuqo/speech", "speak", arguments, reply);
        return reply;
    }

    private void init(int status) {
        shadowOf(activity.speech.tts).getOnInitListener().onInit(status);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void parkedCallIsSpokenAfterInitAndAnsweredWhenDone() {
        // The text is spoken trimmed, and "en-GB" must find Locale.UK, which is added to the
        // available languages just before init.
        Reply reply = speak(Map.of("text", " Good morning ", "lang", "en-GB"));
        assertEquals(List.of(), reply.answers);

        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        init(TextToSpeech.SUCCESS);

        assertEquals("Good morning", shadowOf(activity.speech.tts).getLastSpokenText());
        assertEquals(List.of("spoken"), reply.answers);
    }

    @Test
    public void failedInitAnswersEveryParkedCallUnavailable() {
        Reply first = speak(Map.of("text", "one"));
        Reply second = speak(Map.of("text", "two"));

        init(TextToSpeech.ERROR);

        assertEquals(List.of("unavailable"), first.answers);
        assertEquals(List.of("unavailable"), second.answers);
    }

    @Test
    public void missingVoiceAndBlankTextAreAnsweredWithoutSpeaking() {
        init(TextToSpeech.SUCCESS);

        // With no lang given and no language added, the call is answered "no_voice"; blank text is
        // answered "spoken" without reaching the engine, as the null last-spoken text shows.
        assertEquals(List.of("no_voice"), speak(Map.of("text", "Selamat pagi")).answers);
        assertEquals(List.of("spoken"), speak(Map.of("text", "  ")).answers);
        assertNull(shadowOf(activity.speech.tts).getLastSpokenText());
    }

    @Test
    public void engineErrorAnswersUnavailable() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        init(TextToSpeech.SUCCESS);
        Reply reply = speak(Map.of("text", "Hello", "lang", "en"));

        // The test relies on the plugin naming this call's utterance "example-call-1"; the error
        // answer is posted, so the looper must run first.
        shadowOf(activity.speech.tts).getUtteranceProgressListener().onError("example-call-1", -1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("unavailable"), reply.answers);
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        Reply reply = new Reply();
        // Any method other than speak is answered through notImplemented, which Reply records as
        // "not implemented".
        activity.messenger.call("luuqo/speech", "stop", null, reply);
        assertEquals(List.of("not implemented"), reply.answers);
    }
}
