package com.cyrovik.farmbreakout.result;

import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;

import java.util.List;

/**
 * Puts a finished ScoresController result into the matching board, on the UI thread.
 */
class ScoresUpdateTask
  implements Runnable
{
  ScoresUpdateTask(LeaderboardView view, ScoresController controller)
  {
    this.view = view;
    this.controller = controller;
  }

  public void run()
  {
	// Cleared before the empty check, so the downloading flag is reset for empty results too.
	this.view.adapter.setDownloading(false);
    List entries = this.controller.getScores();
    // The board is picked by the mode of the first score, so an empty result has none to fill
    if (!entries.isEmpty()) {
      ((ScoreBoard)this.view.scoreGroups.get(((Score)entries.get(0)).getMode())).setEntries(entries);
    }
    // Runs even when nothing was filled, so the list redraws with the cleared downloading state.
    this.view.adapter.notifyDataSetChanged();
  }
  final LeaderboardView view;
  private final ScoresController controller;
}
