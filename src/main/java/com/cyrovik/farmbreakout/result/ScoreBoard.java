/*
 * Holds one leaderboard's title, subtitle and key, along with three parallel arrays (scores,
 * names, ranks) read by index. The constructor fills the arrays from LevelDatabase for boardKey,
 * and setData or setEntries can replace them later.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.data.LevelDatabase;
import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

public class ScoreBoard {

    private float[] scores;
    private String[] names;
    private int selectedIndex;
    private List entries;
    private String boardKey;
    private String title;
    private String subtitle;
    private int[] ranks;
    private GameSceneHost resources;
    private boolean submitted;

    /**
     * The five-slot arrays allocated first are replaced by whatever LevelDatabase returns for this
     * key, so their length comes from the database.
     */
    public ScoreBoard(String boardKey, String title, String subtitle, GameSceneHost resources, GameActivity activity){
        scores = new float[5];
        names = new String[5];
        entries = new ArrayList();
        ranks = new int[5];
        submitted = false;
        selectedIndex = 0;
        this.boardKey = boardKey;
        this.title = title;
        this.subtitle = subtitle;
        this.resources = resources;
        LevelDatabase base = LevelDatabase.getInstance(activity);
        scores = base.getTopTimes(this.boardKey);
        names = base.getTopPlayerNames(this.boardKey);
        ranks = base.getTopApprovalLevels(this.boardKey);
        // Entries start with one Score of 0.0 with a null second argument, so getEntries is
        // non-empty until setEntries replaces the list.
        entries.add(new Score(0.0, null));
    }

    /**
     * The index must be within the array from the database; otherwise an
     * ArrayIndexOutOfBoundsException is thrown. The same holds for getName and getRank.
     */
    public float getScore(int index){
        return scores[index];
    }

    public String getTitle(){
        return title;
    }

    public void setEntries(List entries){
        this.entries = entries;
    }

    /**
     * Keeps the caller's array references without copying them, so the caller's later edits show
     * through the getters.
     */
    public void setData(float[] scores, String[] names, int[] ranks){
        this.scores = scores;
        this.names = names;
        this.ranks = ranks;
    }

    public String getBoardKey(){
        return boardKey;
    }

    public String getName(int index){
        return names[index];
    }

    public int getRank(int index){
        return ranks[index];
    }

    public String getSubtitle(){
        return subtitle;
    }

    public void markSubmitted(){
        submitted = true;
    }

    public List getEntries(){
        return entries;
    }


}
