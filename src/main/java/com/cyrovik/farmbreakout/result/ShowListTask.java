/*
 * A Runnable that makes the leaderboard list visible; LeaderboardView.show posts it to the UI
 * thread.
 */
package com.cyrovik.farmbreakout.result;

import android.view.View;

class ShowListTask
  implements Runnable
{
  ShowListTask(LeaderboardView view)
  {
    this.view = view;
  }

  public void run()
  {
	  this.view.listView.setVisibility(View.VISIBLE);
  }

  final LeaderboardView view;
}
