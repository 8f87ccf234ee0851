package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.data.SizeUtils;

/**
 * Two-button scene with both buttons on one row, one at each side of the panel.
 */
public class DualButtonScene extends ButtonScene
{
	public DualButtonScene(org.anddev.andengine.c.a.b engine, String name, String title,
							org.anddev.andengine.opengl.b.a font,
							org.anddev.andengine.opengl.c.e.c background,
							org.anddev.andengine.opengl.c.e.c leftButton,
							org.anddev.andengine.opengl.c.e.c rightButton)
	{
		// ButtonScene receives title before font and name after background, the reverse of
		// their order in this constructor.
		super(engine, title, font, background, name, leftButton, rightButton);
	}


	@Override
	protected void createItems(org.anddev.andengine.opengl.c.e.c... buttonRegions)
	{
		// Needs at least two regions: index 0 becomes the left button and index 1 the right.
		org.anddev.andengine.opengl.c.e.c left = buttonRegions[0];
		org.anddev.andengine.opengl.c.e.c right = buttonRegions[1];

		final float height = 80.0f;

		final float leftWidth = SizeUtils.widthForTexture(left, height);
		final MenuButton btnLeft = new MenuButton(background.A() + margin,
												  background.B() + background.c() - 40.0f, leftWidth,
												  height, left);

		// layoutItems treats index 0 as left and index 1 as right, so keep this add
		// order.
		this.items.add(btnLeft);

		final float rightWidth = SizeUtils.widthForTexture(right, height);
		// height * 0.5f is 40 for height 80, the same offset the left button uses.
		final MenuButton btnRight = new MenuButton(background.A() + background.g() - margin - rightWidth,
												   background.B() + background.c() - height * 0.5f, rightWidth,
												   height, right);

		this.items.add(btnRight);

		this.d(btnRight);
		this.d(btnLeft);

		this.a((org.anddev.andengine.d.d.e) btnRight);
		this.a((org.anddev.andengine.d.d.e) btnLeft);
	}


	@Override
	protected void layoutItems()
	{
		if (this.items.size() > 0)
		{
			//Reposition both buttons along the bottom edge of the panel
			((MenuButton) this.items.get(0)).b(background.A() + margin,
														   background.B() + background.c() - 40.0f);

			((MenuButton) this.items.get(1)).b(background.A() + background.g() - margin -
														   ((MenuButton) this.items.get(1))
																   .g(),
														   background.B() + background.c() - 40.0f);
		}
	}
}
