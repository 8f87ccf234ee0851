/*
 * Main menu scene that places five fixed-width buttons against the camera edges, with heights
 * scaled from their textures, and routes all of them to one shared MainMenuClickListener. pause
 * and resume remove and re-add exactly these five touch areas, and reset returns each button to
 * its unpressed state.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.data.SizeUtils;

/**
 * Scene for buttons in the main menu
 */

public class MainMenu extends GameScene {
	/**
	 * Left package-private so MainMenuClickListener can compare the clicked button against them.
	 */
	MenuButton exitButton;
	MenuButton levelButton = null;
	MenuButton optionsButton = null;
	MenuButton helpButton = null;
	MenuButton scoresButton = null;

	public MainMenu(float x, float y, GameSceneHost context,
			org.anddev.andengine.opengl.b.a font, boolean horizontal, boolean vertical) {
		super(x, y, context, font, horizontal, vertical);

		createButtons();
	}

    private void createButtons() {
		org.anddev.andengine.e.d.a.a.a.a.h atlas = context.getTextureSource(1);
		org.anddev.andengine.e.d.a.a.a.a.i optionsTexture = atlas.a(5);
		org.anddev.andengine.e.d.a.a.a.a.i helpTexture = atlas.a(1);
		org.anddev.andengine.e.d.a.a.a.a.i scoresTexture = atlas.a(0);
		org.anddev.andengine.e.d.a.a.a.a.i levelsTexture = atlas.a(2);

		final float levelsHeight = SizeUtils.heightForTexture(levelsTexture, 200);
		final float layoutHeight = context.getCameraHeight();
		final float layoutWidth = context.getCameraWidth();
		// Centers the 200-wide level button; with an 800-wide camera, paddingX is 300.
		final float paddingX = (layoutWidth - 200) * 0.5f;
		// paddingY also serves as the horizontal margin for the scores, options, help and exit
		// buttons.
		final float paddingY = 10;

		// The y value makes the button end paddingY before layoutHeight; the options and scores
		// buttons use the same rule.
		levelButton = new MenuButton(paddingX, layoutHeight - levelsHeight - paddingY, 200, levelsHeight, levelsTexture, "", font);

        d(levelButton);

		float optionsHeight = SizeUtils.heightForTexture(optionsTexture, 150);

		// Options sits flush right: with an 800-wide camera, its x is 800 - 150 - 10 = 640.
		optionsButton = new MenuButton(layoutWidth - 150 - paddingY, layoutHeight - optionsHeight - paddingY, 150, optionsHeight, optionsTexture, "", font);
        d(optionsButton);

		float scoresHeight = SizeUtils.heightForTexture(scoresTexture, 160);
		scoresButton = new MenuButton(paddingY, layoutHeight - scoresHeight - paddingY, 160, scoresHeight, scoresTexture, "", font);
        d(scoresButton);

		float helpHeight = SizeUtils.heightForTexture(helpTexture, 140);
		// Help and exit use y = paddingY, which places them at the opposite edge from the level,
		// options and scores row.
		helpButton = new MenuButton(layoutWidth - 140 - paddingY, paddingY, 140, helpHeight, helpTexture, "", font);
        d(helpButton);

		float exitHeight = SizeUtils.heightForTexture(atlas.a(3), 100 );
		exitButton = new MenuButton(paddingY, paddingY, 100, exitHeight, atlas.a(3), "", null);
        d(exitButton);

		// One listener instance serves all five buttons and tells them apart by equals against
		// these fields.
		MainMenuClickListener clickListener = new MainMenuClickListener(this);
		levelButton.setListener(clickListener);
		optionsButton.setListener(clickListener);
		helpButton.setListener(clickListener);
		scoresButton.setListener(clickListener);
		exitButton.setListener(clickListener);
	}

	@Override
	public void pause() {
		context.unregisterTouchArea(levelButton);
		context.unregisterTouchArea(scoresButton);
		context.unregisterTouchArea(optionsButton);
		context.unregisterTouchArea(helpButton);
		context.unregisterTouchArea(exitButton);
	}

	@Override
	public void resume() {

		context.registerTouchArea(levelButton);
		context.registerTouchArea(scoresButton);
		context.registerTouchArea(optionsButton);
		context.registerTouchArea(helpButton);
		context.registerTouchArea(exitButton);

	}

    @Override
    public void show() {
        super.show();
    }

    @Override
	public void reset() {
		// release the pressed state of all buttons
		if (this.levelButton != null) {
			this.levelButton.setPressed(false);
			this.optionsButton.setPressed(false);
			this.helpButton.setPressed(false);
			this.scoresButton.setPressed(false);
			this.exitButton.setPressed(false);
		}
		super.reset();
	}
}
