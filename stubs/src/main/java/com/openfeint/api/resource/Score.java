// Stand-in for an OpenFeint score: submitted scores are kept in memory, by leaderboard id, and
// the callback says whether the score is that board's new best.
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class Score {
	private static final Map<String, Long> BEST = new HashMap<String, Long>();

	private final long score;
	private final String displayText;

	public Score(long score, String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		Long best = BEST.get(leaderboard.resourceID);
		boolean newHighScore = best == null || score > best;
		if (newHighScore) {
			BEST.put(leaderboard.resourceID, score);
		}
		cb.onSuccess(newHighScore);
	}

	public interface SubmitToCB {
		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);
	}
}
