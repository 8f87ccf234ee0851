/*
 * A Runnable that hides the leaderboard list; LeaderboardView.hide posts it to the UI thread,
 * where Android view changes must run.
 */
package com.cyrovik.farmbreakout.result;

import android.view.View;

class HideListTask
  implements Runnable
{
  HideListTask(LeaderboardView view)
  {
    this.view = view;
  }

  public void run()
  {
    this.view.listView.setVisibility(View.GONE);
  }

  final LeaderboardView view;
}
