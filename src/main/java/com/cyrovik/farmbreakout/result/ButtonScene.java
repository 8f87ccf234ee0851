/*
 * Base for overlay scenes built from a background node, a list of MenuButton items that subclasses
 * create and lay out, an optional title, and a row of option glyphs taken from a GlyphPool. The
 * titled constructor first runs the plain one, which creates the background, calls createItems and
 * resetOverlay, and builds the pool. It then raises minHeight and adds the title, and layoutPanel
 * sizes and places the background and calls layoutItems. setOptions replaces the glyph row.
 * resetOverlay adds items, background, title and glyphs again, in that order.
 */
package com.cyrovik.farmbreakout.result;

import android.view.MotionEvent;

import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.data.GlyphPool;
import com.cyrovik.farmbreakout.data.SizeUtils;

import java.util.ArrayList;

import org.anddev.andengine.f.a.a_2;

public abstract class ButtonScene extends OverlayScene {

	protected final float titleBarHeight = 40;

	protected final float margin;
	protected final float minWidth;
	protected float minHeight;

	protected org.anddev.andengine.d.g.a title;
	protected org.anddev.andengine.d.f.d background;
	/**
	 * Raw list. setListener and the touch handler cast each entry to MenuButton, and resetOverlay
	 * casts it to org.anddev.andengine.d.e.c, so every entry must be both.
	 */
	protected final ArrayList items;
	/**
	 * Holds the glyphs from the last setOptions call and may contain nulls.
	 */
	private org.anddev.andengine.d.f.d[] itemViews;
	protected GlyphPool glyphPool;

	public ButtonScene(org.anddev.andengine.c.a.b ctx, String title, org.anddev.andengine.opengl.b.a titleFont,
			org.anddev.andengine.opengl.c.e.c background, String name,
			org.anddev.andengine.opengl.c.e.c... textures) {
		this(ctx, background, name, textures);

		if (titleFont != null) {
			// With margin 40 and titleFont.b() of 30, minHeight becomes 80 + 40 + 30 = 150.
			minHeight = margin * 2f + 40 + titleFont.b();
			createTitle(title, titleFont);
		}
	}

	public ButtonScene(org.anddev.andengine.c.a.b ctx, org.anddev.andengine.opengl.c.e.c background, String name,
			org.anddev.andengine.opengl.c.e.c... textures) {
		super(ctx);

		items = new ArrayList();
		// margin is 5% of ctx.i(). For 800 that gives margin 40, minHeight 200 and minWidth 240.
		margin = ctx.i() * 0.05f;
		minHeight = 80 + 3 * margin;
		minWidth = 160 + 2 * margin;

		createBackground(background);
		// createItems runs inside this constructor, so a subclass's own field initializers have
		// not run yet when it is called.
		createItems(textures);
		resetOverlay();

		glyphPool = new GlyphPool(GameResources.getActivityHandler(), this.background);
	}

	private void createTitle(String text, org.anddev.andengine.opengl.b.a titleFont) {
		title = new org.anddev.andengine.d.g.a(margin, margin, titleFont, text, 200);
		title.a(1.0f, (float) 224 / 255, 0);

		background.d(title);
		layoutPanel();
	}

	private void createBackground(org.anddev.andengine.opengl.c.e.c texture) {
		background = new org.anddev.andengine.d.f.d((i.i() - texture.d()) * 0.5f,
				60 + (i.j() - texture.e()) * 0.5f, texture);
		d(background);
	}

	/**
	 * Reads title directly, so createTitle must have run first.
	 */
	private void layoutPanel() {
		// The background gets the larger of minWidth and the title's g() plus two margins. For
		// example, a title g() of 300 with margin 40 gives 380, which beats 240. Height uses the
		// same rule with c() and the 40-unit title bar.
		if (title.g() + 2 * margin < minWidth) {
			background.e(minWidth);
		} else
			background.e(title.g() + 2 * margin);

		if (title.c() + 2 * margin + 40 < minHeight) {
			background.f(minHeight);
		} else
			background.f(title.c() + 2 * margin + titleBarHeight);

		// Needs i to be an org.anddev.andengine.c.a.d. Both i.i() and i.j() are scaled by this
		// value before the background's g() and c() are taken off and the result is halved, and y
		// is then moved by titleBarHeight.
		float zoom = ((org.anddev.andengine.c.a.d) i).y();
		background.k(((i.i() * zoom) - background.g()) * 0.5f);
		background.l(((i.j() * zoom) - background.c()) * 0.5f + titleBarHeight);
		layoutItems();
	}

	public void setListener(SceneListener sceneListener) {
		for (int x = 0; x < items.size(); x++) {
			((MenuButton) items.get(x)).setListener(sceneListener);
		}
	}

	/**
	 * Works only on a scene built with a title font, because otherwise title is null.
	 */
	public void setTitle(String title) {
		this.title.a(title);
		layoutPanel();
	}

	protected abstract void createItems(org.anddev.andengine.opengl.c.e.c... textures);

	@Override
	public boolean a(a_2 sceneTouchEvent) {
		// On ACTION_UP, g_() runs on every item, not only on the one that was touched.
		if (sceneTouchEvent.e() == MotionEvent.ACTION_UP) {
			for (int x = 0; x < items.size(); x++) {
				((MenuButton) items.get(x)).g_();
			}
		}

		onTouch();
		return super.a(sceneTouchEvent);
	}

	protected abstract void layoutItems();

	public void setOptions(String options) {
		// The previous glyphs go back to the pool before new ones are requested.
		if (itemViews != null) {
			for (int x = 0; x < itemViews.length; x++) {
				if (itemViews[x] != null) {
					glyphPool.recycle(itemViews[x]);
				}
			}
		}

		itemViews = glyphPool.getGlyphs(options);
		// This local -4 shadows the field. Each glyph adds its width minus 4, and removing one
		// margin after the loop adds 4 back. Three glyphs of width 20 give 48, then 52.
		float margin = -4;
		float width = 0;

		for (int x = 0; x < itemViews.length; x++) {
			if (itemViews[x] != null) {
				background.a(itemViews[x], x);

				float glyphHeight = 35;
				// A "-" glyph is given height 10.5 instead of 35, and its width is then computed
				// by widthForRatio for that height.
				if (!itemViews[x].Z().toString().equals("-")) { //$NON-NLS-1$
					glyphHeight = 35;
				} else {
					glyphHeight = 10.5f;
					background.a(itemViews[x], background.N() - 1);
				}

				float w = SizeUtils.widthForRatio(itemViews[x], glyphHeight);
				itemViews[x].h(w, glyphHeight);

				width = width + w + margin;
				if (x > 0) {
					if (!itemViews[x - 1].Z().toString().equals("-")) { //$NON-NLS-1$
						background.a(itemViews[x], background.N() - 1);
					}
				}
			}

		}

		width -= margin;

		// offset starts at half the spare width. Each glyph adds -4 plus the g() of a non-null
		// previous glyph, and its y is -16.5 plus half of 35 less its c().
		float offset = (background.g() - width) * 0.5f;
		for (int x = 0; x < itemViews.length; x++) {
			if (itemViews[x] != null) {
				offset += margin;
				if (x > 0) {
					if (itemViews[x - 1] != null) {
						offset += itemViews[x - 1].g();
					}
				}
				itemViews[x].b(x + offset, -16.5f + (35 - itemViews[x].c()) * 0.5f);
			}

		}
		// When the row plus 20 exceeds g(), the background takes that sum and layoutItems runs
		// again, while the glyph positions already set stay as they are.
		if (background.g() < width + 20) {
			background.e(width + 20);
			layoutItems();
		}
	}

	/**
	 * Runs on every touch event, before the superclass handler.
	 */
	protected void onTouch() {
	}

	public ArrayList getItems() {
		return items;
	}

	@Override
	public void resetOverlay() {
		super.resetOverlay();

		// The null checks let this run while title and itemViews are still null, as during the
		// constructor's call.
		if (items != null) {
			for (int x = 0; x < items.size(); x++) {
				// The order is items, background, title, then glyphs. DialogScene adds its header
				// before this.
				a((org.anddev.andengine.d.e.c) items.get(x));
			}
		}

		a(background);

		if (title != null) {
			a(title);
		}

		if (itemViews != null) {
			for (int x = 0; x < itemViews.length; x++) {
				if (itemViews[x] != null) {
					a(itemViews[x]);
				}
			}
		}

	}

}
