/*
 * Level selection scene with two fixed-size buttons in a horizontal row; the first opens chapter 1
 * through the activity and the second opens a web link. Its scroll end is derived from the button
 * row and the camera width, and clicks are dropped while the shared horizontal scroll controller
 * is still moving.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.data.SizeUtils;

public class LevelSelectScreen extends GameScene implements SceneListener {
	private MenuButton firstLevelButton;
	private MenuButton secondLevelButton;

	private final float buttonSpacingX = 60;
	private final float buttonSpacingY = 40;
	private GameActivity activity;
	private HorizontalScrollController scrollController;

	public LevelSelectScreen(float x, float y,
                             GameSceneHost context,
			org.anddev.andengine.opengl.b.a font, HorizontalScrollController controller) {
		super(x, y, context, font, true, false);
		this.activity = context.getActivity();
        this.scrollController = controller;
		createButtons();
	}

    /**
     * Only episode 1 maps to a texture: level 1 gives one region and any other level gives
     * another, while every other episode returns null.
     */
    private org.anddev.andengine.e.d.a.a.a.a.i levelTexture(int episode, int
            level) {
        if (episode == 1) {
            if (level == 1) {
                return context.getTextureSource(3).a(1);
            } else {
                return context.getTextureSource(4).a(3);
            }
        }

        return null;
    }

	private void createButtons() {
		// create first button

        org.anddev.andengine.e.d.a.a.a.a.i levelTexture = levelTexture(1, 1);

		firstLevelButton = new MenuButton(buttonSpacingX, 200, 200, SizeUtils.heightForTexture(levelTexture, 200), levelTexture);
        d(firstLevelButton);
		firstLevelButton.setListener(this);
        firstLevelButton.setEnabled(true);

        // create second button

        levelTexture = levelTexture(1, 2);

		// Buttons are 200 wide, so the first one ends at 260, and 60 + 240 = 300 leaves a 40-unit
		// gap before the second.
		float secondX = buttonSpacingX + 240.0f;

		secondLevelButton = new MenuButton(secondX, 200, 200, SizeUtils.heightForTexture(levelTexture, 200), levelTexture);
        d(secondLevelButton);

		secondLevelButton.setListener(this);
        secondLevelButton.setEnabled(true);

		// compute background length
		float displayWidth =
                Math.max(secondX + 240.0f, activity.camera.i() + 1.0f);
		// With an 800-wide camera, max(540, 801) gives 801, so the scroll end always exceeds the
		// camera width.
		setScrollEnd(displayWidth);
	}

	@Override
	public void onClick(Clickable btn) {
		// ignore clicks on disabled buttons or while the screen is scrolling
		if (!btn.isEnabled() || scrollController.getVelocityX() != 0) {
			// getVelocityX returns an absolute value, so movement in either direction blocks the
			// click.
			return;
		}

		if (btn.equals(firstLevelButton)) {
			activity.openChapter(1);
		} else if (btn.equals(secondLevelButton)) {
			activity.openUrl("http://www.youtube.com/watch?v=VIDEO_ID");
		}
	}

	@Override
	public void pause() {
		context.unregisterTouchArea(secondLevelButton);
		context.unregisterTouchArea(firstLevelButton);
	}

	@Override
	public void resume() {
		context.registerTouchArea(secondLevelButton);
		context.registerTouchArea(firstLevelButton);
	}

	@Override
	public void reset() {
		// release the pressed state of the buttons
		secondLevelButton.g_();
		// g_ sets each button's scale back to 1.0 before the base reset runs.
		firstLevelButton.g_();
		super.reset();
	}
}
