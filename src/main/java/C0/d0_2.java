/*
 * Delivers one utterance's status on the main thread: the pending result for the utterance id is
 * taken out of owner.pendingUtterances and answered with the status. An id with no pending result
 * does nothing. Kind 2 is the only kind built.
 */
package C0;

import app.web.TextToSpeechPlugin;

public final class d0_2 implements Runnable {
	public final TextToSpeechPlugin owner;
	public final String utteranceId;
	public final String status;
	public final int kind;

	public d0_2(TextToSpeechPlugin owner, String utteranceId, String status, int kind) {
		this.owner = owner;
		this.utteranceId = utteranceId;
		this.status = status;
		this.kind = kind;
	}

	@Override
	public final void run() {
		e0.h_2 result = (e0.h_2) owner.pendingUtterances.remove(utteranceId);
		if (result != null) {
			result.d(status);
		}
	}
}
