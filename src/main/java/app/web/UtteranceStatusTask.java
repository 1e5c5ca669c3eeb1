/*
 * Delivers one utterance's status on the main thread: the pending result for the utterance id is
 * taken out of owner.pendingUtterances and answered with the status. An id with no pending result
 * does nothing. Kind 2 is the only kind built.
 */
package app.web;

import io.flutter.plugin.common.MethodChannel;

public final class UtteranceStatusTask implements Runnable {
	public final TextToSpeechPlugin owner;
	public final String utteranceId;
	public final String status;
	public final int kind;

	public UtteranceStatusTask(TextToSpeechPlugin owner, String utteranceId, String status, int kind) {
		this.owner = owner;
		this.utteranceId = utteranceId;
		this.status = status;
		this.kind = kind;
	}

	@Override
	public final void run() {
		MethodChannel.Result result = (MethodChannel.Result) owner.pendingUtterances.remove(utteranceId);
		if (result != null) {
			result.success(status);
		}
	}
}
