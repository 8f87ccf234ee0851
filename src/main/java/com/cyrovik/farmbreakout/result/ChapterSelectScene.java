/*
 * Shows a horizontally scrolling row of three chapter tiles and switches to the scene of the tile
 * that was tapped. The constructor builds the tiles once. resume and pause register and unregister
 * their touch areas, hide saves the camera x and show restores it, and reset clears each tile's
 * pressed state. Clicks count only while the shared scroll controller reports zero horizontal
 * velocity.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.data.SizeUtils;

import java.util.ArrayList;

public class ChapterSelectScene extends GameScene implements SceneListener
{
	private GameActivity activity;

	/**
	 * Holds the three ChapterTiles in the order one, two, bonus; the loops below cast each
	 * element.
	 */
	private final ArrayList buttons;

	private ChapterTile bonusButton;

	/**
	 * Supplied by the caller. Only its x velocity is read, to tell taps apart from scrolling.
	 */
	private final HorizontalScrollController scrollController;

	private ChapterTile levelOneButton;

	private ChapterTile levelTwoButton;

	/**
	 * x of the first tile. Each later tile sits 240 further right.
	 */
	private final float paddingX = 60.0f;

	private final float paddingY = 40.0f;

	/**
	 * The camera centre x saved by hide(). Integer.MIN_VALUE marks that none was saved. As a float
	 * it is exactly -2147483648, so the check in show() holds.
	 */
	private float savedCameraX = Integer.MIN_VALUE;


	public ChapterSelectScene(float x, float y,
							 GameSceneHost host, org.anddev.andengine.opengl.b.a font,
							 HorizontalScrollController scrollController)
	{
		super(x, y, host, font, true, false);
		this.buttons = new ArrayList();

		// Scrolling starts at 0, and createButtons sets the end from the tile positions.
		setScrollOffset(0.0f);

		activity = host.getActivity();
		this.scrollController = scrollController;
		// Must come after activity is set, because createButtons reads activity.camera to size the
		// scroll area.
		this.createButtons();
	}


	/**
	 * Only world 1 maps to tiles and other worlds return null. Levels past 2 all share one tile.
	 */
	private org.anddev.andengine.e.d.a.a.a.a.i getLevelTile(int world, int level)
	{
		if (world == 1)
		{
			// For example, level 2 gives a(0) of texture source 4, and level 5 gives a(1) of that
			// same source.
			return level == 1 ? context.getTextureSource(3).a(3) :
				   level == 2 ? context.getTextureSource(4).a(0) :
				   context.getTextureSource(4).a(1);
		}

		return null;
	}


	@SuppressWarnings("CollectionWithoutInitialCapacity")
	private void createButtons()
	{
		// Every tile is 200 wide at y 200. Only its height and x differ.
		float tempWidth, tempHeight, tempY;

		org.anddev.andengine.e.d.a.a.a.a.i tileRegion = getLevelTile(1, 1);
		// The height is computed from this tile's own region at a width of 200.
		tempHeight = SizeUtils.heightForTexture(tileRegion, 200.0f);
		tempWidth = 200.0f;
		tempY = 200.0f;
		levelOneButton = new ChapterTile(this, paddingX, tempY, tempWidth, tempHeight,
										  tileRegion, "I");
		// Each tile goes to d and then gets this scene as its listener, so its clicks arrive at
		// onClick.
		this.d(levelOneButton);
		levelOneButton.setListener(this);
		levelOneButton.setEnabled(true);

		tileRegion = getLevelTile(1, 2);
		final float width2 = 200.0f;
		final float height2 = SizeUtils.heightForTexture(tileRegion, 200.0f);
		// Each button is 200 wide with a 40 gap, so the x positions are 60, 300 and 540.
		final float paddingX2 = paddingX + 240.0f;
		levelTwoButton = new ChapterTile(this, paddingX2, tempY, width2, height2,
										  tileRegion, "II");
		this.d(levelTwoButton);
		levelTwoButton.setListener(this);
		levelTwoButton.setEnabled(true);

		tileRegion = getLevelTile(1, 3);
		final float width3 = 200.0f;
		final float height3 = SizeUtils.heightForTexture(tileRegion, 200.0f);
		// Starting from 540, the scroll extent below becomes 540 + 240 = 780, unless screen height
		// + 1 is larger.
		final float paddingX3 = paddingX2 + 240.0f;
		bonusButton = new ChapterTile(this, paddingX3, tempY, width3, height3,
									   tileRegion, "B");
		this.d(bonusButton);
		bonusButton.setListener(this);
		bonusButton.setEnabled(true);

		//Keep track of the level buttons
		buttons.add(levelOneButton);
		buttons.add(levelTwoButton);
		buttons.add(bonusButton);

		//Determine how wide the horizontally scrolling area is
		setScrollEnd(Math.max(paddingX3 + 240.0f,
								  activity.camera.i() + 1.0f));
	}


	/**
	 * Buttons are matched with equals against the three fields; any other ChapterTile is ignored.
	 */
	@Override
	public void onClick(Clickable button)
	{
		//Only react to a finished press while the list is not scrolling
		if (button.isEnabled() && scrollController.getVelocityX() == 0.0f)
		{
			//determine which button was clicked and the scene it represents
			if (button instanceof ChapterTile)
			{
				if (button.equals(levelOneButton))
				{
					// Scene ids 5, 6 and 7 belong to tiles one, two and bonus.
					context.switchScene(5);
				}
				else if (button.equals(levelTwoButton))
				{
					context.switchScene(6);
				}
				else if (button.equals(bonusButton))
				{
					context.switchScene(7);
				}
			}
		}
	}


	@Override
	public void pause()
	{
		for (int i = 0; i < buttons.size(); i++)
		{
			// Because buttons is a raw list, each element is cast to the touch-area type.
			context.unregisterTouchArea((org.anddev.andengine.d.d.e) buttons.get(i));
		}
	}


	@Override
	public void resume()
	{
		for (int i = 0; i < buttons.size(); i++)
		{
			// Registers the same three tiles that pause unregistered.
			context.registerTouchArea((org.anddev.andengine.d.d.e) buttons.get(i));
		}
	}


	@Override
	public void show()
	{
		// Runs only after hide(); the camera goes back to the saved x, at half the camera height.
		if (savedCameraX != Integer.MIN_VALUE)
		{
			activity.camera
					.a(savedCameraX, activity.camera.j() * 0.5f);
		}

		super.show();
	}


	@Override
	public void hide()
	{
		// Not cleared after a restore, so every later restore reuses this value.
		savedCameraX = activity.camera.m();

		super.hide();
	}


	@Override
	public void reset()
	{
		// Only clears the pressed state; enabled flags stay as createButtons set them.
		for (int i = 0; i < buttons.size(); i++)
		{
			((ChapterTile) buttons.get(i)).setPressed(false);
		}
	}
}
