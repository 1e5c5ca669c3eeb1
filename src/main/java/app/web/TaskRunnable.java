/*
 * Runs one of two main-thread tasks chosen by taskKind, with flags as its integer input. Kind 0
 * finishes speech engine startup for a TextToSpeechPlugin. Any other kind reports a system UI
 * change over a channel reached through target.
 */
package app.web;

import android.media.AudioAttributes;
import android.speech.tts.TextToSpeech;
import android.view.View;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.SystemUiVisibilityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int flags;

    public final int taskKind;

    public TaskRunnable(final Object target, final int flags, final int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0: {
                // text-to-speech engine initialized; flags holds the init status
                TextToSpeechPlugin plugin;
                plugin = (TextToSpeechPlugin) this.target;
                // Status 0 is the engine's success code; any other value makes ready FALSE, so
                // later speak calls answer unavailable.
                final Boolean ok = this.flags == TextToSpeech.SUCCESS;
                plugin.ready = ok;
                final ArrayList parked = plugin.pendingCalls;
                if (ok.equals(Boolean.TRUE)) {
                    final TextToSpeech engine = plugin.tts;
                    if (engine != null) {
                        try {
                            engine.setAudioAttributes((new AudioAttributes.Builder())
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                            engine.setSpeechRate(0.9F);
                        } catch (Throwable error) {
                            ResultKt.createFailure(error);
                        }

                        engine.setOnUtteranceProgressListener(new SpeechProgressListener(plugin));
                    }
                }

                // Parked calls are replayed whether or not startup succeeded; the copy is taken
                // and the list cleared first, so each call is replayed once.
                final List snapshot = CollectionsKt.toList(parked);
                parked.clear();
                final Iterator iterator = snapshot.iterator();

                while (iterator.hasNext()) {
                    final Pair parkedCall = (Pair) iterator.next();
                    plugin.speak((MethodCall) parkedCall.getFirst(), (MethodChannel.Result) parkedCall.getSecond());
                }
                break;
            }
            default: {
                // system UI visibility changed; flags holds the visibility bits
                PlatformChannel binding;
                MethodChannel channel;
                binding = ((SystemUiVisibilityListener) this.target).plugin.platformChannel;
                channel = binding.channel;
                // When the fullscreen bit is clear the channel is sent TRUE, and when it is set it is sent
                // FALSE, each as a one-element argument list.
                if ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.TRUE), null);
                } else {
                    channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(Boolean.FALSE), null);
                }
                break;
            }
        }
    }
}
