/*
 * A scene that shows score boards in an ExpandableListView over the game. The constructor takes
 * the level list's boards and posts SetupListTask to build the adapter and the hidden list. show,
 * hide, setLoading, refreshList and showScores each post a small task, so every view change runs
 * on the UI thread. Those tasks rely on the adapter and listView fields that SetupListTask sets,
 * and posting it first in the constructor puts it ahead of them.
 */
package com.cyrovik.farmbreakout.result;

import android.widget.ExpandableListView;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.MenuScene;
import com.scoreloop.client.android.core.controller.ScoresController;

import java.util.ArrayList;

public class LeaderboardView extends GameScene
{
    final MenuScene host;
    final GameActivity activity;
    private float panelY;
    ExpandableListView listView;
    ScoreListAdapter adapter;
    ArrayList entries = new ArrayList();
    ArrayList scoreGroups = new ArrayList();
    ArrayList groups = new ArrayList();

    public LeaderboardView(GameSceneHost host, float x, float y, org.anddev.andengine.opengl.b.a font, boolean horizontal, boolean vertical)
    {
        super(x, y, host, font, horizontal, vertical);
        // The cast means this scene only works when hosted by MenuScene. Any other host
        // throws ClassCastException.
        this.host = ((MenuScene)host);
        this.activity = this.host.getActivity();
        // This same list is handed to the adapter by SetupListTask and searched for boards by
        // ScoresUpdateTask.
        this.scoreGroups = this.activity.getLevelList().getLevels();
        this.activity.runOnUiThread(new SetupListTask(this));
    }

    /**
     * The task fills the board at the index given by the first score's mode, then refreshes the
     * adapter.
     */
    public void showScores(ScoresController scoresController)
    {
        this.activity.runOnUiThread(new ScoresUpdateTask(this, scoresController));
        return;
    }
    
    public void setLoading(final boolean loading)
    {
    	// Posted like SetupListTask, which makes the adapter: the first call comes off the UI thread.
    	this.activity.runOnUiThread(new Runnable() {
    		public void run() {
    			adapter.setDownloading(loading);
    		}
    	});
    }
    
    @Override
    public void resume()
    {
    }

    @Override
    public void pause()
    {
    }

    @Override
    public void show()
    {
        this.activity.runOnUiThread(new ShowListTask(this));
        super.show();
    }

    @Override
    public void hide()
    {
        b(A(), this.panelY);
        this.activity.runOnUiThread(new HideListTask(this));
        super.hide();
    }

    public void refreshList()
    {
    	this.activity.runOnUiThread(new ListRefresher(this));
    }
}
