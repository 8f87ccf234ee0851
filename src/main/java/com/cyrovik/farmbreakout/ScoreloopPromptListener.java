package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

/**
 * Button 0 logs in to Scoreloop. Any other button stores UseScoreLoop false, which stops later
 * logins at startup. The prompt closes either way.
 */
class ScoreloopPromptListener implements SceneListener {
    final MenuScene owner;

    ScoreloopPromptListener(final MenuScene owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final Clickable btn) {
        if (btn.equals(owner.scoreloopDialog.getItems().get(0))) {
            owner.activity.loginToScoreloop();
        } else {
            owner.activity.getPreferencesEditor().putBoolean("UseScoreLoop", false).commit();
        }
        owner.scoreloopDialog.l();
    }

}
