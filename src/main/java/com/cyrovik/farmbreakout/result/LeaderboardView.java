package com.cyrovik.farmbreakout.result;

import android.widget.ExpandableListView;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.MenuScene;
import com.scoreloop.client.android.core.controller.ScoresController;

import java.util.ArrayList;

/**
 * Shows the score boards in an Android ExpandableListView over this scene. All work on the list
 * view is posted with runOnUiThread.
 */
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

    public LeaderboardView(GameSceneHost paramGameSceneHost, float paramFloat1, float paramFloat2, org.anddev.andengine.opengl.b.a texture, boolean paramBoolean1, boolean paramBoolean2)
    {
        super(paramFloat1, paramFloat2, paramGameSceneHost, texture, paramBoolean1, paramBoolean2);
        // The cast means this scene only works when hosted by MenuScene. Any other host
        // throws ClassCastException.
        this.host = ((MenuScene)paramGameSceneHost);
        this.activity = this.host.getActivity();
        // ScoresUpdateTask looks boards up in this list by score mode, so its order must match the
        // modes.
        this.scoreGroups = this.activity.getLevelList().getLevels();
        // listView and adapter stay null until this task has run on the UI thread.
        this.activity.runOnUiThread(new SetupListTask(this));
    }

    public void showScores(ScoresController paramScoresController)
    {
        this.activity.runOnUiThread(new ScoresUpdateTask(this, paramScoresController));
        return;
    }
    
    public void setLoading(final boolean paramBoolean)
    {
    	// Posted like SetupListTask, which makes the adapter: the first call comes off the UI thread.
    	this.activity.runOnUiThread(new Runnable() {
    		public void run() {
    			adapter.setDownloading(paramBoolean);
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
