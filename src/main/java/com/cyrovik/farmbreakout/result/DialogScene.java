/*
 * Builds a dialog panel on the ButtonScene base with one row of MenuButtons and an optional header
 * sprite. createItems runs from the base constructor, adds one 80-high button per texture, passes
 * the needed width to background.e and calls c(background), then layoutItems spreads the row
 * across background.g(). The header constructor then adds the header, grows background to fit it
 * and lays the row out again. updateLayout rescales the header, resizes background around it and
 * re-lays the row. layoutItems relies on usedWidth, which only createItems sets.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.data.SizeUtils;

/**
 * ButtonScene with a row of 80-high MenuButtons and an optional header image.
 */
public class DialogScene extends ButtonScene {
	/**
	 * Read only by updateLayout, so a change takes effect at the next updateLayout call.
	 */
	private boolean compact = false;
	/**
	 * Copied from margin at field initialization, which runs after the base constructor has
	 * already called createItems.
	 */
	private final float spacing = margin;
	private org.anddev.andengine.d.f.d headerImage;
	/**
	 * createHeader derives the header width from this height through SizeUtils.widthForTexture,
	 * and updateLayout adds half of it to the panel.
	 */
	private float headerHeight = 56;
	/**
	 * Sum of the button widths from createItems; layoutItems subtracts it from the panel width to
	 * find the gaps.
	 */
	private float usedWidth;

	public DialogScene(org.anddev.andengine.c.a.b ctx, org.anddev.andengine.opengl.c.e.c background, String name,
			org.anddev.andengine.opengl.c.e.c... textures) {
		super(ctx, background, name, textures);
	}

	public DialogScene(org.anddev.andengine.c.a.b ctx, org.anddev.andengine.opengl.c.e.c background,
			org.anddev.andengine.opengl.c.e.c header, String name,
			org.anddev.andengine.opengl.c.e.c... textures) {
		// createItems has already run inside super, so the header goes in after the buttons and
		// createHeader lays them out again.
		super(ctx, background, name, textures);

		if (header != null) {
			createHeader(header);
		}
	}

	/**
	 * Ends with c(background) and layoutItems so the button row follows whatever width the header
	 * forced.
	 */
	private void createHeader(org.anddev.andengine.opengl.c.e.c texture) {
		float headerWidth = SizeUtils.widthForTexture(texture, headerHeight);

		float width = background.g();
		// The panel grows to fit the header plus both margins and never shrinks.
		if (width < 2 * margin + headerWidth) {
			background.e(2 * margin + headerWidth);
			width = 2 * margin + headerWidth;
		}

		// Puts the header in the middle horizontally at y margin: a width of 300 and a headerWidth
		// of 200 give x 50.
		headerImage = new org.anddev.andengine.d.f.d((width - headerWidth) * 0.5f, margin, headerWidth,
				headerHeight, texture);
		headerImage.e(0, 0);
		background.d(headerImage);

		// Field initializers have run by now, so headerHeight is 56 and adds 28.
		background.f(headerImage.c() + 2 * margin + headerHeight * 0.5f);
		c(background);
		layoutItems();
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	@Override
	protected void createItems(org.anddev.andengine.opengl.c.e.c... textures) {
		// Starting from minWidth keeps a panel with few or narrow buttons at least that wide.
		float width = minWidth;
		usedWidth = 0;

		for (int x = 0; x < textures.length; x++) {
			float buttonWidth = SizeUtils.widthForTexture(textures[x], 80);
			// Every pass passes the same minWidth; the real width is only set after the loop.
			background.e(width);

			// createItems runs inside ButtonScene's constructor, before this class's field
			// initializers, so spacing is still 0 here and below.
			MenuButton button = new MenuButton(margin + x * spacing + usedWidth, background.c() - 40,
					buttonWidth, 80, textures[x]);
			items.add(button);

			background.d(button);
			a((org.anddev.andengine.d.d.e) button);

			usedWidth += buttonWidth;
		}

		// Two 100-wide buttons with margin 40 give max(240, 280) = 280.
		width = Math.max(width, usedWidth + 2 * margin + (textures.length - 1) * spacing);
		background.e(width);
		c(background);

		layoutItems();
	}

	@Override
	protected void layoutItems() {
		// Two or more items are placed left to right. A single item gets k((background.g() - its
		// g()) * 0.5f), 50 for a 300-wide panel and a 200-wide button. An empty list is left as it
		// is.
		if (items.size() > 1) {
			// Insets of 20 on each side, with the rest split between gaps. For example, width 300,
			// usedWidth 200 and 3 items give 30 per gap. space goes negative when usedWidth
			// exceeds width - 40.
			float space = (background.g() - 2 * 20 - usedWidth) / (items.size() - 1);

			for (int x = 0; x < items.size(); x++) {
				if (x > 0) {
					MenuButton previous = (MenuButton) items.get(x - 1);
					// Each position builds on the previous button's A() + g(), so the loop must
					// run in order from the first item.
					float spacingX = previous.A() + previous.g() + space;
					((MenuButton) items.get(x)).b(spacingX, background.c() - 40);
				} else {
					((MenuButton) items.get(x)).b(20, background.c() - 40);
				}
			}
		} else if (items.size() == 1) {
			((MenuButton) items.get(0)).k((background.g() - ((MenuButton) items.get(0)).g()) * 0.5f);
		}

	}

	public org.anddev.andengine.d.f.d getHeaderImage() {
		return headerImage;
	}

	@Override
	public void resetOverlay() {
		if (headerImage != null) {
			// a(headerImage) runs before the base resetOverlay, and only when a header exists.
			a(headerImage);
		}

		super.resetOverlay();
	}

	public void updateLayout(float scale) {
		// Requires a header. headerImage is null when the scene was built without one.
		headerImage.e_(scale);
		// Unlike createHeader, which only grows background, f and e are set outright from
		// headerImage's o() and n(), so the result can be smaller than before.
		background.f(2 * margin + (headerHeight * 0.5f) + headerImage.o());
		background.e(2 * margin + headerImage.n());
		headerImage.k((background.g() - headerImage.n()) * 0.5f);

		// compact chooses b(background) instead of c(background).
		if (!compact) {
			c(background);
		} else {
			b(background);
		}

		layoutItems();
	}
}
