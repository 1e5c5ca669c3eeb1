/*
 * Turns engine utterance events into main-thread posts of UtteranceStatusTask carrying the owner, the utterance
 * id and a status string. onDone sends spoken, every error or stop sends unavailable, and onStart
 * sends nothing.
 */
package app.web;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {

	public final TextToSpeechPlugin owner;

	public SpeechProgressListener(final TextToSpeechPlugin owner) {
		this.owner = owner;
	}

	@Override
	public final void onDone(String utteranceId) {
		owner.mainHandler.post(new UtteranceStatusTask(owner, utteranceId, "spoken", 2));
	}

	@Override
	public final void onError(String utteranceId) {
		owner.mainHandler.post(new UtteranceStatusTask(owner, utteranceId, "unavailable", 2));
	}

	/**
	 * Nothing is sent on start; the pending result waits for done, error or stop.
	 */
	@Override
	public final void onStart(String utteranceId) {
	}

	@Override
	public final void onStop(String utteranceId, boolean interrupted) {
		owner.mainHandler.post(new UtteranceStatusTask(owner, utteranceId, "unavailable",
				2));
	}

	@Override
	public final void onError(final String utteranceId, final int errorCode) {
		owner.mainHandler.post(new UtteranceStatusTask(owner, utteranceId, "unavailable", 2));
	}
}
