/*
 * Builds a comic from the image files under gfx/comics and plays it one page at a time.
 * createScene makes the child scene, adds scene to it, passes this object to childScene.a and then
 * calls loadComicPages. loadComicPages groups the files by their numeric prefix into one
 * SequenceScene per group, with an IntroScene for group 0, lays out each file's sprite, and sizes
 * a paper background to the furthest extent reached. showPage must run before any touch,
 * reloadPages or unloadPages call, because those use currentPage, which starts null.
 */
package com.cyrovik.farmbreakout;

import java.util.ArrayList;

import com.cyrovik.farmbreakout.data.SizeUtils;
import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;
import org.anddev.andengine.opengl.c.e.c;

public class ComicLevelScene extends BaseScene implements d
{
	org.anddev.andengine.d.f.d background;
	private ArrayList<SequenceScene> pages;
	private c paperRegion;
	final org.anddev.andengine.d.a_2 scene;

	/**
	 * Running maxima of line.A() + 1.5 * pageWidth and line.B() + 1.5 * lineHeight over the
	 * sprites of groups other than 0. They size the paper background and stay 0 when there are no
	 * such sprites.
	 */
	private float maxX;
	private float maxY;
	private SequenceScene currentPage;
	
	public ComicLevelScene(GameActivity activity) {
		super(activity);
		scene = new org.anddev.andengine.d.a_2();
		pages = new ArrayList<SequenceScene>();
		maxX = 0;
		maxY = 0;
	}
	
	/**
	 * Needs currentPage to be set by showPage, or the unloadTextures call throws a
	 * NullPointerException. closeComic runs before the page is stopped.
	 */
	private void resetPages()
	{	
		activity.closeComic();
		currentPage.unloadTextures();
		currentPage.setLooping(false);
		currentPage.setInteractive(false);		
	}
	
	/**
	 * File names must start with "<number>-". A name without '-' makes substring throw, and a
	 * non-numeric prefix makes parseInt throw. groupId advances one step per file, so when group
	 * numbers jump, files are skipped until it catches up.
	 */
	private void loadComicPages()
	{
		String parts[] = null;
		org.anddev.andengine.opengl.c.a.a.c.a("gfx/comics/");
		float lineHeight, cX = 0, pageWidth, pageHeight = activity.camera.j();
		
		// Rows of sprites are 80 units shorter than pageHeight, and the same 80 shifts each row
		// down.
		lineHeight = pageHeight - 80f;
		pageWidth = activity.camera.i();
		
		// xDir counts sprites in the current row from 1 to 3, and yDir is the row index. Both are
		// reset when a new group starts.
		int xDir = 1, yDir = 0;
		
		// A failed asset listing is swallowed, so parts stays null and only the paper background
		// is built, with maxX and maxY still 0.
		try {
			parts = activity.getAssets().list("gfx/comics");
		} catch (Exception e) {
		}
		
		if (parts != null) {
			int atlasWidth = 0;
			SequenceScene page = null;
			boolean firstInGroup = false;
			String groupId = "0";
			String id;
			int targetId = 0;
			// Files are grouped by the page number before the first '-'
			for (int i = 0; i < parts.length; i++) {
				id = parts[i].substring(0, parts[i].indexOf("-"));
				if (!groupId.equals(id)) {
					firstInGroup = false;
					groupId = String.valueOf(Integer.parseInt(groupId) + 1);
				}
				
				// Example: for files 0-a, 0-b, 2-a, 2-b, file 2-a moves groupId to "1" and is
				// skipped, and 2-b moves it to "2" and matches. The page built for group 2 is then
				// the second entry in pages.
				if (groupId.equals(id)) {
					// The first matching file of a group creates the page that later files of the
					// group reuse. atlasWidth is 512 for group 1 and 1024 for all other groups.
					if (!firstInGroup) {
						targetId = Integer.parseInt(groupId);
						if (targetId == 0) {
							page = new IntroScene(this);
							atlasWidth = 1024;
						} else if (targetId == 1) {
							atlasWidth = 512;
							page = new SequenceScene(this, false);
						} else {
							atlasWidth = 1024;
							page = new SequenceScene(this, false);
						}
						firstInGroup = true;					
						childScene.d(page);
						pages.add(page);
						page.setLooping(false);
						page.setInteractive(false);
						cX = 0;
						yDir = 0;
						xDir = 1;
					}
					
					org.anddev.andengine.opengl.c.e.c textureRegion = org.anddev.andengine.opengl.c.a.a.c.a(
							new org.anddev.andengine.opengl.c.a.a.a_2(atlasWidth, 512), activity, parts[i], 0, 0);
					
					org.anddev.andengine.d.e.c line;
					
					// Worked layout for group 0 with width w: the first two sprites sit at x 0,
					// and the second gets f(false). The third adds an extra shape at -w and its
					// sprite at -2w. Each later sprite is placed one width further left, at -3w,
					// then -4w.
					if (targetId == 0) {
						pageWidth = SizeUtils.widthForTexture(textureRegion, pageHeight);
						int size = page.sprites.size();
						if (size < 2) {
							line = new org.anddev.andengine.d.f.d(0.0f, 0.0f, pageWidth, pageHeight, textureRegion);
							if (size == 1) {
								line.f(false);
							}
						} else if (size == 2) {
							cX = cX - pageWidth;
							org.anddev.andengine.d.e.c bg = new org.anddev.andengine.d.c.d(cX, 0.0f, pageWidth, pageHeight);
							bg.a(0.0f, 0.0f, 0.0f);
							page.addSprite(bg);
							cX = cX - pageWidth;
							line = new org.anddev.andengine.d.f.d(cX, 0.0f, pageWidth, pageHeight, textureRegion);
							cX = cX - pageWidth;
						} else {
							line = new org.anddev.andengine.d.f.d(cX, 0.0f, pageWidth, pageHeight, textureRegion);
							cX = cX - pageWidth;
						}
					} else {
						// Other groups use rows of three. With widths of 300, the x values are 0,
						// 300 and 600, then 0 again on the next row. The y value is 80 + yDir *
						// lineHeight + (pageHeight - lineHeight) * 0.5.
						pageWidth = SizeUtils.widthForTexture(textureRegion, lineHeight);
						line = new org.anddev.andengine.d.f.d(cX, 80 + yDir * lineHeight + (pageHeight - lineHeight) * 0.5f, pageWidth, lineHeight, textureRegion);
						if (xDir < 3) {
							cX = cX + pageWidth;
						} else {
							cX = 0;
							xDir = 0;
							yDir++;
						}

						xDir++;
						
						maxX = Math.max(line.A() + 1.5f * pageWidth, maxX);
						maxY = Math.max(line.B() + 1.5f * lineHeight, maxY);
					}
					
					page.addSprite(line);
				}
			}
		}
		
		org.anddev.andengine.opengl.c.a.a.c.a("");
		org.anddev.andengine.opengl.c.a.a.a_2 paperAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.g);
		paperRegion = org.anddev.andengine.opengl.c.a.a.c.a(paperAtlas, activity, "gfx/paper.png", 0, 0);
		paperRegion.a(Math.round(maxX));
		paperRegion.b(Math.round(maxY));
		// pageWidth here is the value set by the last loaded file, or camera.i() if no file was
		// loaded.
		background = new org.anddev.andengine.d.f.d(-pageWidth * 0.25f, 0.0f, maxX, maxY, paperRegion);
		childScene.b(background, 0);
		engine.i().a(paperAtlas);
	}
	
	/**
	 * pageNumber indexes pages in creation order, and ArrayList.get throws for an index out of
	 * range. currentPage is set first, because touch handling and resetPages depend on it.
	 */
	public void showPage(int pageNumber) {
		currentPage = pages.get(pageNumber);
		scene.R();
		activity.camera.a(false);
		activity.camera.b(1.0f);
		activity.camera.a(scene);
		currentPage.centerOnFirstSprite(pageNumber);
		currentPage.loadTextures();
		currentPage.setLooping(true);
		currentPage.setInteractive(false);
		currentPage.reset();
	}
	
	/**
	 * Consumes only events for which touchInfo.g() holds. When advance returns false, the comic is
	 * ended through resetPages.
	 */
	@Override
	public boolean a(b event, org.anddev.andengine.f.a.a_2 touchInfo) {
		if (touchInfo.g()) {
			if (!currentPage.advance()) {
				resetPages();
			} 
			return true;
		}
		return false;
	}
	
	public void onPause() {		
	}
	
	/**
	 * childScene must exist before loadComicPages, which adds the pages and the background to it.
	 */
	public b createScene() {
		childScene = new GameUpdateScene(this);
		childScene.d(scene);
		activity.camera.a(false);
		childScene.a(this);
		loadComicPages();
		return childScene;
	}
	
	public void reloadPages() {
		resetPages();
	}

	/**
	 * Releases the textures of the page last shown, without leaving the comic.
	 */
	public void unloadPages() {
		currentPage.unloadTextures();
	}
}
