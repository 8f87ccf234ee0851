/*
 * Scrollable row of one chapter's level buttons, built once from the files under svg/levels whose
 * name part between the first and last hyphen equals the chapter id. Numbered chapters start with
 * a ChapterButton, followed by one LevelButton per file. Each file is also registered in
 * LevelDatabase and added as a ScoreBoard to the activity's LevelList. The scene observes that
 * LevelList, so refreshLevel reaches update, which redraws medals and unlocks the next button.
 * hide saves the camera position and show restores it.
 */
package com.cyrovik.farmbreakout.result;

import android.database.Cursor;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.GameSceneHost;
import com.cyrovik.farmbreakout.data.GlyphPool;
import com.cyrovik.farmbreakout.data.LevelDatabase;
import com.cyrovik.farmbreakout.data.SizeUtils;
import com.cyrovik.farmbreakout.textures.TextureRegionFactory;

import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

public class LevelSelectScene extends GameScene implements SceneListener,
		Observer {
	public final int TYPE_FZ = 0;
	public final int TYPE_FIRST = 1;
	public final int TYPE_SECOND = 2;
	public final int TYPE_THIRD = 3;

	private final float marginX = 30;
	private final float marginY = 30;

	/**
	 * All buttons in display order, with the ChapterButton at index 0 for numbered chapters.
	 * pause, resume, reset and update all index into it.
	 */
	private Stack levelNodes = new Stack();
	private Stack levelButtons = new Stack();
	/**
	 * Asset paths of this chapter's levels. update uses them to tell its own notifications from
	 * other chapters'.
	 */
	private Stack svgPaths = new Stack();

	GameActivity activity;
	GlyphPool glyphPool;

	// This value means that no scroll position has been saved yet.
	float scrollOffset = -2.1474836E9f;

	private HorizontalScrollController scrollListener;

	/**
	 * Compared with the file-name part between the first and last hyphen, so "level-1-02.svg"
	 * belongs to chapter "1".
	 */
	private String chapterId;

	DualButtonScene likeDialog;

	private boolean liked;
	/**
	 * True until the first matching file has been handled. It gates both the chapter button and
	 * the forced unlock of the first level.
	 */
	private boolean firstLevel = true;

	public LevelSelectScene(float x, float y, GameSceneHost host,
			org.anddev.andengine.opengl.b.a font,
			HorizontalScrollController scrollListener, String chapterID) {
		super(x, y, host, font, true, false);
		setScrollOffset(0f);

		glyphPool = new GlyphPool(GameResources.getActivityHandler(), this);
		activity = host.getActivity();
		this.scrollListener = scrollListener;

		context.getActivity().getLevelList().addObserver(this);

		this.chapterId = chapterID;
		liked = this.activity.getGamePreferences().getBoolean("likesOnFacebook",
				false);

		buildLevelMap();
	}

	/**
	 * TYPE_FZ ignores score. TYPE_FIRST picks by score: 1, 2, -1, -2, or any other value. Any
	 * other type returns null.
	 */
	private org.anddev.andengine.opengl.c.e.e getLevelIcon(int type, int score) {
		if (type == TYPE_FZ) {
			return TextureRegionFactory.createRegion(
					context.getTextureSource(3).a(8), 1, 1);

		} else if (type == TYPE_FIRST) {
			if (score == 1) {
				return TextureRegionFactory
						.createRegion(
								context.getTextureSource(7)
										.a(0), 2, 1);
			} else if (score == 2) {
				return TextureRegionFactory
						.createRegion(
								context.getTextureSource(7)
										.a(1), 2, 1);
			} else if (score == -1) {
				return TextureRegionFactory.createRegion(context
						.getTextureSource(3).a(6), 2, 1);
			} else if (score == -2) {
				return TextureRegionFactory.createRegion(context
						.getTextureSource(4).a(2), 2, 1);
			} else {
				return TextureRegionFactory.createRegion(context
						.getTextureSource(4).a(3), 1, 1);
			}
		} else {
			return null;
		}
	}

	/**
	 * Lays buttons left to right from marginX, each 230 further on (200 wide plus a 30 margin).
	 * score records the chapter kind. For a numbered chapter it is the chapter number. For FZ it
	 * starts at 0 and drops by one per level, so the first FZ level gets -1 and the second -2,
	 * which select their icons and unlock rules.
	 */
	private void buildLevelMap() {

		float x = marginX;
		// For example, a camera height of 480 gives (480 - 200 + 70) / 2 = 175.
		float y = ((context.getCameraHeight() - 200f) + 70f) * 0.5f;

		int score = 0;
		String[] svgFilenames = null;

		float iconHeight;
		float iconWidth = 200f;
		// Starts from the icon's aspect ratio at width 200. Numbered chapters switch to a square
		// 200 x 200 below.
		iconHeight = SizeUtils.heightForTexture(getLevelIcon(1, -1), 200f);
		ChapterButton chapterButton = null;

		LevelDatabase levelDatabase = LevelDatabase.getInstance(activity);

		// If listing fails, svgFilenames stays null and no buttons are built.
		try {
			svgFilenames = context.getActivity().getAssets()
					.list("svg/levels");
		} catch (Exception e) {

		}

		if (svgFilenames != null) {
			for (int i = 0; i < svgFilenames.length; i++) {
				// Each file name needs two distinct hyphens, otherwise substring throws.
				// "level-1-02.svg" yields "1".
				String currentChapterNum = svgFilenames[i].substring(svgFilenames[i].indexOf("-")+1, svgFilenames[i].lastIndexOf("-"));

				if (chapterId.equals(currentChapterNum)) {
					// Only the levels of this chapter are listed.

					if (this.firstLevel == true) {
						if (currentChapterNum.equals("FZ")) {
							score = TYPE_FZ;
						} else {
							// Any chapter part other than "FZ" must be numeric, or valueOf throws
							// a NumberFormatException.
							score = Integer.valueOf(currentChapterNum);

							chapterButton = new ChapterButton(this, x, y, getLevelIcon(TYPE_FZ, score), chapterId, score);

							levelNodes.add(chapterButton);
							d(chapterButton);
							chapterButton.setListener(this);

							x += iconWidth + marginX;
						}
					}

					if (score > 0) {
						// In normal chapter
						iconHeight = iconWidth;
					} else {
						// In FZ chapter
						score--;
					}

					// For "level-1-02.svg" this gives "1-02", which becomes the button's title
					// glyphs.
					String currentId = svgFilenames[i].substring(svgFilenames[i].indexOf("-")+1, svgFilenames[i].lastIndexOf("."));
					String currentChapterName = svgFilenames[i].substring(svgFilenames[i].indexOf("-")+1, svgFilenames[i].lastIndexOf("-"));

					// The path is registered before the LevelButton constructor queries the same
					// path.
					levelDatabase.addLevel("svg/levels/" + svgFilenames[i], true);

					svgPaths.add("svg/levels/" + svgFilenames[i]);
					context.getActivity().getLevelList()
							.getLevels()
							.add(new ScoreBoard("svg/levels/"
									+ svgFilenames[i], currentChapterName, currentId, context,
									activity));

					LevelButton levelButton = new LevelButton(this, x, y,
							iconWidth, iconHeight, getLevelIcon(TYPE_FIRST,
									score), currentId, "svg/levels/"
									+ svgFilenames[i], currentChapterName);

					levelNodes.add(levelButton);
					levelButtons.add(levelButton);
					d(levelButton);

					x += iconWidth + marginX;

					levelButton.setListener(this);

					// The first level of the chapter is always unlocked.
					if(this.firstLevel == true) {
						// This goes through LevelButton.setEnabled, so "true" is stored,
						// overriding whatever the constructor read.
						levelButton.setEnabled(true);
						if(chapterButton != null) {
							chapterButton.setEnabled(true);	
						}
					}

					if (score == -1) { // Level unlocked by a Facebook like
						int awesome = 0;

						if (!this.activity.hasLikedOnFacebook()) {
							awesome = 1;
						}

						// b receives 0 when liked and 1 otherwise; the enabled state is unchanged.
						levelButton.b(awesome);
					}

					if (score == -2) { // Level unlocked by 15 approved levels
						// The count is checked again each time the scene is built, and update
						// repeats the check for FZ.
						if (levelDatabase.countApprovedLevels() >= 15) {
							levelButton.setEnabled(true);
						} else {
							levelButton.setEnabled(false);
						}
					}
					
					this.firstLevel = false;
				}
			}
		}

		// The scroll end is the x after the last button, or just past camera i() when that is
		// larger.
		setScrollEnd(Math.max(x, this.activity.camera.i() + 1f));
	}

	/**
	 * Builds the dialog once and reuses it after that. Controls stay disabled until
	 * ChapterUnlockListener turns them back on. When canShowLikePrompt is false, the no-connection
	 * dialog is shown instead.
	 */
	private void showLikePrompt() {
		if (this.activity.canShowLikePrompt()) {
			if (likeDialog == null) {
				likeDialog = UiFactory.createDualButtonScene(
						"likesOnFacebook",
						"Like us on Facebook to unlock this chapter.",
						GameResources.getMainTexture());
				likeDialog.setListener(new ChapterUnlockListener(this));
			}

			likeDialog.resetOverlay();

			context.getScene().a(likeDialog, false, false, true);
			this.activity.setControlsEnabled(false);
		} else {
			context.getScene().a(activity.getNoConnectionDialog(), false, false, true);
		}
	}

	@Override
	public void onClick(Clickable object) {
		// Taps are ignored while the row still has velocity, or after a drag of 200 or more, so
		// scrolling does not start a level.
		if (object.isEnabled()
				&& scrollListener.getVelocityX() == 0f
				&& Math.abs(scrollListener.getDragX()) < 200f) {

			if (object instanceof LevelButton) {
				LevelButton selected = (LevelButton) object;

				// The first level needs a Facebook like.
				if (object.equals(levelNodes.get(0))
						&& !activity.hasLikedOnFacebook()) {
					showLikePrompt();
				} else {
					// hide runs first so the current camera position is saved before the level
					// starts.
					hide();
					context
							.getActivity()
							.startLevel(
									selected.getProgressKey());
				}
			} else if (object instanceof ChapterButton) {
				// Chapter "1" switches to scene 8 instead of opening a chapter.
				if (chapterId.equals("1")) {
					context.switchScene(8);
				} else {
					hide();

					context.getActivity().openChapter(
							((ChapterButton) object).getChapterNumber());
				}
			}
		}
	}

	public void setLiked(boolean value) {
		liked = value;

		// get(0) throws on an empty stack rather than returning null.
		if (levelNodes.get(0) != null) {
			int star = 0;
			if (!liked)
				star = 1;

			((LevelNode) levelNodes.get(0)).b(star);
		}
	}

	@Override
	public void pause() {
		// pause removes touch areas that resume adds back, so the two calls must stay paired.
		for (int i = 0; i < levelNodes.size(); i++) {
			context.unregisterTouchArea((org.anddev.andengine.d.d.e) levelNodes
					.get(i));
		}
	}

	@Override
	public void resume() {
		for (int i = 0; i < levelNodes.size(); i++) {
			context
					.registerTouchArea((org.anddev.andengine.d.d.e) levelNodes
							.get(i));
		}
	}

	@Override
	public void show() {
		// The sentinel skips the restore when nothing has been saved. Otherwise camera.a gets
		// scrollOffset and half of j().
		if (scrollOffset != -2.1474836E9f) {
			activity.camera.a(scrollOffset,
							this.activity.camera.j() * 0.5f);
		}
		super.show();
	}

	@Override
	public void hide() {
		// Saves camera m() so that show can restore it.
		scrollOffset = this.activity.camera.m();
		super.hide();
	}

	@Override
	public void reset() {
		for (int i = 0; i < levelNodes.size(); i++) {
			((LevelNode) levelNodes.get(i)).updateVisual(false);
		}
	}

	public void advanceScroll() {
		// Moves the saved position one stride to the right: 200 + 30 = 230.
		scrollOffset += 200f + marginX;
	}

	@Override
	public void update(Observable observable, Object arg) {
		int locked = 1;

		if (svgPaths.contains(arg)) {
			for (int i = 0; i < levelNodes.size(); i++) {
				if (levelNodes.get(i) instanceof LevelButton) {
					LevelButton temp = (LevelButton) levelNodes.get(i);

					if (temp.getProgressKey().equals(arg)) {
						LevelDatabase levelDatabase = LevelDatabase.getInstance(activity);
						Cursor cursor = levelDatabase.getLevelCursor(arg.toString());
						
						// A missing row counts as 0, which leaves the medal as it is.
						if (cursor.getCount() == 0) {
							locked = 0;
						} else {
							cursor.moveToFirst();
							locked = cursor.getInt(1);
						}
						cursor.close();

						if (locked == 1) {
							temp.applyProgress(1);
						} else if (locked == 2) {
							temp.applyProgress(2);
						} else if (locked == 3) {
							temp.applyProgress(3);
						}

						// Node i+1 is the next button in display order; the last button has no
						// successor.
						if(i < levelNodes.size()-1 && !chapterId.equals("FZ")) {
							//Unlock the next level
							((LevelNode)levelNodes.get(i+1)).setEnabled(true);
						}
						
					}
				}
			}
		} else if(chapterId.equals("FZ")){
			LevelDatabase levelDatabase = LevelDatabase.getInstance(activity);
			if(levelDatabase.countApprovedLevels() >= 15) {
				((LevelNode)levelNodes.get(1)).setEnabled(true);
			}
		}

	}

}
