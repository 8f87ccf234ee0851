package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameSceneHost;

public class ToggleBar extends LabeledButton
{
	private final float spacing = 2.0f;

	private org.anddev.andengine.d.f.e fillBar;

	private org.anddev.andengine.opengl.c.e.c texture;

	private org.anddev.andengine.opengl.c.e.e tiledTexture;


	public ToggleBar(float x, float y, float height, org.anddev.andengine.opengl.c.e.e tiled,
					 org.anddev.andengine.opengl.c.e.c icon,
					 org.anddev.andengine.opengl.b.a font, String label, float width,
					 org.anddev.andengine.c.a.a.a registry)
	{
		super(x, y, font, label, height, null);

		tiledTexture = tiled;

		this.texture = icon;
		this.barWidth = width;
		// Bar height is tileSize plus spacing on both sides, e.g. a tileSize of 32 gives 36.
		this.fillBar = new org.anddev.andengine.d.f.e(0, 0, barWidth, tileSize + (spacing * 2), tiledTexture);

		this.attachChild(fillBar);
		// Centres the icon at x = (barWidth - tileSize) / 2, e.g. 100 and 32 give 34.
		this.sprite = new TileSprite(this, 0.5f * (barWidth - tileSize), spacing, tileSize,
									 tileSize, this.texture);
		this.attachChild(sprite);
		registry.a((org.anddev.andengine.d.d.e) this.sprite);

		this.setPosition(0, fillBar.g() - tileSize);
		this.setHeight(fillBar.g());

		this.refreshLayout();
		this.setVisible(true);
	}


	@Override
	protected void onAttached(GameSceneHost host)
	{
	}


	/**
	 * Uses the same calls as onPressed and onReleased but leaves the checked state alone.
	 */
	public void setFilled(boolean isFill)
	{
		if (isFill)
		{
			this.fillBar.b(1);
		}
		else
		{
			this.fillBar.b(0);
		}
	}


	@Override
	protected void onReleased()
	{
		this.fillBar.b(0);
		this.setChecked(false);
		super.onReleased();
	}


	@Override
	protected void onPressed()
	{
		this.fillBar.b(1);
		this.setChecked(true);
		super.onPressed();
	}
}
