/*
 * Level tile in the level-select row that reads its saved state from LevelDatabase while it is
 * constructed. Column 0 of the cursor, parsed as a boolean, decides whether the tile is enabled.
 * Column 1 holds a progress value of 1 to 3 that picks a medal sprite. The title is a row of glyph
 * sprites for the level id, centred on the tile. setEnabled writes each new state back to the
 * database and marks the matching ScoreBoard. LevelSelectScene.update calls applyProgress again
 * when a level's progress changes.
 */
package com.cyrovik.farmbreakout.result;

import android.database.Cursor;

import com.cyrovik.farmbreakout.data.LevelDatabase;
import com.cyrovik.farmbreakout.data.SizeUtils;

import java.util.ArrayList;

public class LevelButton extends LevelButtonBase {

	private org.anddev.andengine.d.f.d[] titleLines;

	org.anddev.andengine.d.f.d icon;
	final LevelSelectScene owner;

	private String levelId;
	private String progressKey;
	String levelTitle;

	public LevelButton(LevelSelectScene owner, float x, float y,
			float originalWidth, float originalHeight,
			org.anddev.andengine.opengl.c.e.e iconRegion,
			String levelId, String progressKey, String title) {
		super(owner, x, y, originalWidth, originalHeight, iconRegion.s(), "",
				null);

		this.owner = owner;

		this.levelId = levelId;
		this.progressKey = progressKey;
		this.levelTitle = title;

		// The title is laid out before the database read, using the levelId and levelTitle
		// assigned just above.
		layoutTitle();

		Cursor progressCursor = LevelDatabase.getInstance(
				owner.activity).getLevelCursor(this.progressKey);
		progressCursor.moveToFirst();

		int progress;

		// With no stored row, setEnabled(false) still calls updateLevelLocked with "false" under
		// progressKey.
		if (progressCursor.getCount() == 0) { // No stored row yet
			setEnabled(false);
			progress = 0;
		} else {
			setEnabled(Boolean.parseBoolean(progressCursor
					.getString(0)));

			// Each unlocked level moves the saved scroll to itself, so the last unlocked button in
			// the row wins.
			if (isEnabled()) {
				// The saved offset is the tile's A() minus half of its g(). LevelSelectScene.show
				// later passes it to the camera.
				owner.scrollOffset = this
						.A() - this.g() * 0.5f;
			}

			progress = progressCursor.getInt(1);
		}

		// Any other value, including 0 for a missing row, leaves the tile without a medal.
		if (progress == 1) {
			applyProgress(1);
		} else if (progress == 2) {
			applyProgress(2);
		} else if (progress == 3) {
			applyProgress(3);
		}

		progressCursor.close();
	}

	/**
	 * Swaps the medal sprite for progress 1, 2 or 3. For any other value the old sprite is still
	 * handed to ReleaseSpriteTask, but no new sprite is made and icon keeps pointing at the old
	 * one.
	 */
	void applyProgress(int progress) {
		// The old medal sprite is released on the update thread.
		if (icon != null && icon.y()) {
			owner.context.getActivity().a(
					new ReleaseSpriteTask(this, icon));
		}

		org.anddev.andengine.opengl.c.e.c medalRegion = null;
		if (progress == 1) {
			medalRegion = owner.context.getTextureSource(3).a(7);
		} else if (progress == 2) {
			medalRegion = owner.context.getTextureSource(
					3).a(5);
		} else if (progress == 3) {
			medalRegion = owner.context.getTextureSource(
					3).a(4);
		}

		if (medalRegion != null) {
			// Keeps the region's d()/e() ratio at a fixed height of 140. For example, a ratio of
			// 0.5 gives a width of 70.
			float sprayCanWidth = 140f * medalRegion.d()
					/ medalRegion.e();

			// x is g() minus 0.8 of the sprite width, and y is c() minus 70, half of the 140
			// height.
			icon = new org.anddev.andengine.d.f.d(g()
					- 0.8f * sprayCanWidth, c() - 0.5f * 140f,
					sprayCanWidth, 140f, medalRegion);

			d(icon);
		}
	}

	/**
	 * Positions the glyphs for levelId in one row, starting at (g() - total width) / 2. Each glyph
	 * after the first starts 2 before the previous glyph's right edge, so the spacing matches
	 * measureTitle.
	 */
	private void layoutTitle() {
		titleLines = owner.glyphPool.createGlyphs(this.levelId);

		float label1Width = measureTitle();
		float parentX = (g() - label1Width) * 0.5f;
		float parentY = c();
		float titleHeight = 0f;
		float childWidth;
		float childHeight = 26f;

		// The "FZ" title uses different factors of c() for the row's y position.
		if (!this.levelTitle.equals("FZ")) {
			titleHeight = (0.2823f * parentY - 26f) * 0.5f + 0.1189f * parentY;
		} else {
			titleHeight = (0.2131f * parentY - 26f) * 0.5f + 0.103f * parentY;
		}

		for (int i = 0; i < titleLines.length; i++) {
			if (titleLines[i] != null) {
				this.d(titleLines[i]);

				parentX += i > 0 ? -2f : 0f;

				if (i > 0 && titleLines[i - 1] != null) {
					parentX += titleLines[i - 1].g();
				}

				if (titleLines[i].Z().toString().equals("-")) {
					if (!this.levelTitle.equals("FZ")) {
						titleHeight = (0.2823f * parentY - 26f) * 0.5f + 0.1189f
								* parentY;
					} else {
						titleHeight = (0.2131f * parentY - 26f) * 0.5f + 0.103f
								* parentY;
					}

					childHeight = 7.8f;
					// Adds (26 - 7.8) * 0.5 = 9.1, so the 7.8-high hyphen sits midway down the
					// 26-high glyphs.
					titleHeight += (26f - childHeight) * 0.5f;
				} else {
					if (!this.levelTitle.equals("FZ")) {
						titleHeight = (0.2823f * parentY - 26f) * 0.5f + 0.1189f
								* parentY;
					} else {
						titleHeight = (0.2131f * parentY - 26f) * 0.5f + 0.103f
								* parentY;
					}
					childHeight = 26f;
				}
			}

			// This sizing runs outside the null check, so every entry of titleLines must be
			// non-null here.
			childWidth = SizeUtils.widthForRatio(
					titleLines[i], childHeight);

			titleLines[i].h(childWidth, childHeight);
			titleLines[i].b(parentX, titleHeight);
		}
	}

	/**
	 * Sums each glyph's width at its drawn height (7.8 for a hyphen, 26 otherwise) and subtracts 2
	 * between neighbours. For example, three glyphs 20 wide give 60 - 4 = 56. Every entry must be
	 * non-null.
	 */
	private float measureTitle() {
		float totalWidth = 0f;

		for (int i = 0; i < titleLines.length; i++) {
			if (titleLines[i].Z().toString().equals("-")) {
				totalWidth += SizeUtils
						.widthForRatio(titleLines[i], 7.8f);
			} else {
				totalWidth += SizeUtils
						.widthForRatio(titleLines[i], 26f);
			}

			if (i != titleLines.length - 1) {
				totalWidth += -2;
			}
		}

		return totalWidth;
	}

	@Override
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		ArrayList scores = owner.context
				.getActivity().getLevelList().getLevels();

		for (int i = 0; i < scores.size(); i++) {
			if (((ScoreBoard) scores.get(i)).getSubtitle().equals(
					this.levelId)) {
				((ScoreBoard) scores.get(i)).markSubmitted();
				break;
			}
		}

		LevelDatabase.getInstance(owner.activity).updateLevelLocked(
				this.progressKey, String.valueOf(enable));
	}

	@Override
	protected void updateVisual(boolean pressed) {
		super.updateVisual(pressed);
	}

	public String getProgressKey() {
		return progressKey;
	}
}
