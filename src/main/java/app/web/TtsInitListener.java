/*
 * Forwards the engine's init status to the owner's main-thread handler as a kind-0 TaskRunnable,
 * where setup and the parked calls run.
 */
package app.web;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
	public final TextToSpeechPlugin owner;

	public TtsInitListener(TextToSpeechPlugin owner) {
		this.owner = owner;
	}

	@Override
	public final void onInit(final int status) {
		owner.mainHandler.post(new TaskRunnable(owner, status, 0));
	}
}
