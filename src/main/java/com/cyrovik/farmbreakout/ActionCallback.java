package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.ButtonStrip;
import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class ActionCallback implements SceneListener {
	final MenuScene game;

	private final ButtonStrip target;
	private final boolean hasAskedScoreloop;

	ActionCallback(MenuScene game, ButtonStrip target, boolean hasAskedScoreloop) {
		this.game = game;
		this.target = target;
		this.hasAskedScoreloop = hasAskedScoreloop;
	}

	/**
	 * Runs when the notice's button is pressed: closes the strip, then goes on with the Scoreloop
	 * login flow with whether Scoreloop was asked before.
	 */
	@Override
	public void onClick(Clickable button) {
		target.l();
		game.handleScoreloopLogin(hasAskedScoreloop);
	}
}
