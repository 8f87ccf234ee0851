package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameSceneHost;

public class ToggleBar extends Slider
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
		this.trackLength = width;
		// Bar height is thumbSize plus spacing on both sides, e.g. a thumbSize of 32 gives 36.
		this.fillBar = new org.anddev.andengine.d.f.e(0, 0, trackLength, thumbSize + (spacing * 2), tiledTexture);

		this.d(fillBar);
		// Centres the icon at x = (trackLength - thumbSize) / 2, e.g. 100 and 32 give 34.
		this.thumb = new SliderThumb(this, 0.5f * (trackLength - thumbSize), spacing, thumbSize,
									 thumbSize, this.texture);
		this.d(thumb);
		registry.a((org.anddev.andengine.d.d.e) this.thumb);

		this.setRange(0, fillBar.g() - thumbSize);
		this.e(fillBar.g());

		this.reset();
		this.f(true);
	}


	@Override
	protected void init(GameSceneHost host)
	{
	}


	/**
	 * Uses the same calls as onPress and onRelease but leaves the pressed state alone.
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
	protected void onRelease()
	{
		this.fillBar.b(0);
		this.setPressed(false);
		super.onRelease();
	}


	@Override
	protected void onPress()
	{
		this.fillBar.b(1);
		this.setPressed(true);
		super.onPress();
	}
}
