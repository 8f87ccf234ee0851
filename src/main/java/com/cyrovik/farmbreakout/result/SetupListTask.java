/*
 * Builds the leaderboard list on the UI thread. It creates the adapter, finds listView1 in the
 * activity's layout, gives the adapter the score groups and attaches it. The list starts hidden
 * until ShowListTask makes it visible.
 */
package com.cyrovik.farmbreakout.result;

import android.view.View;
import android.widget.ExpandableListView;

import com.cyrovik.farmbreakout.R;

class SetupListTask
  implements Runnable
{
  SetupListTask(LeaderboardView view)
  {
      this.view = view;
  }

  public void run()
  {
      this.view.adapter = new ScoreListAdapter(this.view.activity, this.view.host);
      this.view.listView = ((ExpandableListView)this.view.activity.findViewById(R.id.listView1));
      this.view.adapter.setEntries(this.view.scoreGroups);
      this.view.listView.setAdapter(this.view.adapter);
      this.view.listView.setVisibility(View.GONE);
  }

  final LeaderboardView view;
}
