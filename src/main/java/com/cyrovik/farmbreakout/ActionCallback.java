package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.ButtonStrip;
import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class ActionCallback implements SceneListener {
	final MainMenuScene2 game;

	private final ButtonStrip target;
	private final boolean animate;

	ActionCallback(MainMenuScene2 game, ButtonStrip target, boolean animate) {
		this.game = game;
		this.target = target;
		this.animate = animate;
	}

	/**
	 * Runs when the notice's button is pressed: closes the strip, then goes on with the Scoreloop
	 * login flow (animate carries whether Scoreloop was asked before).
	 */
	@Override
	public void onClick(Clickable cloud) {
		target.l();
		game.handleScoreloopLogin(animate);
	}
}
