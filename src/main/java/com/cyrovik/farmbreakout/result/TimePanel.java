/*
 * Results panel with three ScoreTiles: cart at the left, fence at the right, and a highlighted
 * crop tile centred below. It also holds two title sprites and a row of glyph sprites for a time
 * string. The constructor computes the shared layout fields before createChildren, because each
 * ScoreTile reads them while it is built. setTime returns the previous glyphs to glyphPool and
 * lays out new ones after the title sprites. resetOverlay passes every child to a.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.data.SizeUtils;

public class TimePanel extends ButtonScene {
	private ScoreTile leftTile;
	private ScoreTile rightTile;
	private ScoreTile centerTile;

	private org.anddev.andengine.d.f.d percentDisplay;

	private org.anddev.andengine.d.f.d timeDisplay;
	private org.anddev.andengine.d.f.d[] charSprites;

	private float titleSize = 56f;

	final float tileSize = titleSize;

	private final float gap;

	// Tile layout sizes, computed from the panel padding.
	final float panelWidth;
	final float sideMargin;
	final float rowHeight;
	final float totalWidth;

	public TimePanel(org.anddev.andengine.c.a.b motor, String text,
			org.anddev.andengine.opengl.c.e.c panelRegion,
			org.anddev.andengine.opengl.c.e.c pigRegion,
			org.anddev.andengine.opengl.c.e.c valueRegion,
			org.anddev.andengine.opengl.c.e.c percentRegion) {
		super(motor, panelRegion, text);

		// With tileSize 56 and gap 10: panelWidth is 122, rowHeight is 122 + margin, and
		// totalWidth is 56 + 122 + margin + 100 = 278 + margin.
		gap = 10f;
		panelWidth = tileSize * 2f + gap;
		sideMargin = margin * 0.5f;
		rowHeight = tileSize * 2f + gap + sideMargin * 2f;
		totalWidth = tileSize + panelWidth + sideMargin * 2f + 100f;

		createChildren(pigRegion, valueRegion, percentRegion);
	}

	/**
	 * Both item hooks are empty; the children come from createChildren instead.
	 */
	@Override
	protected void layoutItems() {
	}

	@Override
	protected void createItems(org.anddev.andengine.opengl.c.e.c... arrayOfButtonRegion) {
	}

	private void createChildren(org.anddev.andengine.opengl.c.e.c pigRegion,
			org.anddev.andengine.opengl.c.e.c valueRegion,
			org.anddev.andengine.opengl.c.e.c percentRegion) {
		leftTile = new ScoreTile(this, false, margin, 120f, 0 /* cart */, valueRegion,
				percentRegion);

		// x is (i.i() - totalWidth) / 2, and y is rowHeight + sideMargin below the left tile.
		centerTile = new ScoreTile(this, true, (i.i() - totalWidth) * 0.5f,
				leftTile.B() + rowHeight + sideMargin, 2 /* crop */,
				valueRegion, percentRegion);

		rightTile = new ScoreTile(this, false, i.i() - margin
				- totalWidth, leftTile.B(), 1 /* fence */,
				valueRegion, percentRegion);

		d(leftTile);
		d(rightTile);
		d(centerTile);

		// Each title sprite keeps its region's aspect at height 56. The second starts 14 after the
		// first's A() + g().
		float texWidth = SizeUtils.widthForTexture(pigRegion, titleSize);
		timeDisplay = new org.anddev.andengine.d.f.d(60f, 45f,
				texWidth, titleSize, pigRegion);

		org.anddev.andengine.opengl.c.e.c percentTexture = GameResources.getPigRegion();
		texWidth = SizeUtils.widthForTexture(percentTexture, titleSize);
		percentDisplay = new org.anddev.andengine.d.f.d(timeDisplay
				.A()
				+ timeDisplay.g() + 14f, timeDisplay.B(), texWidth,
				titleSize, percentTexture);

		d(timeDisplay);
		d(percentDisplay);

	}

	public void setTime(String timeString) {
		if (charSprites != null) {

			for (int i = 0; i < charSprites.length; i++) {
				if (charSprites[i] != null) {
					glyphPool.recycle(charSprites[i]);
				}
			}
		}
		glyphPool.setTarget(this);

		charSprites = glyphPool.getGlyphs(timeString);
		float charHeight;
		float tweakedX = percentDisplay.A() + percentDisplay.g()
				+ 14f;
		float charWidth;
		float tweakedY = timeDisplay.B();

		for (int i = 0; i < charSprites.length; i++) {
			if (charSprites[i] != null) {
				b(charSprites[i], c((org.anddev.andengine.d.c_2) timeDisplay));

				// Hyphens are 12 high and other glyphs 40, placed vertically at (56 - height) / 2
				// below timeDisplay.B(), so a 40-high glyph is offset by 8.
				if (charSprites[i].Z().toString().equals("-")) {
					charHeight = 12f;
				} else {
					charHeight = 40f;
				}

				charWidth = SizeUtils.widthForRatio(
						charSprites[i], charHeight);
				charSprites[i].h(charWidth, charHeight);
			}
		}

		for (int i = 0; i < charSprites.length; i++) {
			if (charSprites[i] != null) {
				// The pull-back grows with the index, and +i adds a little back. For glyphs 20
				// wide the x positions are X, X + 17 and X + 30. A null entry skips both its shift
				// and its width.
				tweakedX += -4f * i;

				if (i > 0 && charSprites[i - 1] != null) {
					tweakedX += charSprites[i - 1].g();
				}

				charSprites[i].b(tweakedX
						+ i,
						(titleSize - charSprites[i].c()) * 0.5f + tweakedY);
			}
		}
	}

	@Override
	public void resetOverlay() {
		// Guarded on leftTile only, so rightTile and centerTile are assumed to have been built
		// with it.
		if (leftTile != null) {
			leftTile.release();
			rightTile.release();
			centerTile.release();

			a(timeDisplay);
			a(background);
			a(percentDisplay);
		}

		if(charSprites != null) {
			for (int i = 0; i < charSprites.length; i++) {
				if (charSprites[i] != null) {
					a(charSprites[i]);
				}
			}
		}
	}

	public ScoreTile getLeftTile() {
		return leftTile;
	}

	public ScoreTile getRightTile() {
		return rightTile;
	}

	public ScoreTile getCenterTile() {
		return centerTile;
	}
}
