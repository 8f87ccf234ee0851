/*
 * Shows the level results screen: a header with the level name drawn as glyphs, the time and
 * truffle percentage beside their icons, a five-row score table, a medal and a share button.
 * Callers feed it through setters (thresholds, setStarCount, setTruffleRatio, updateProgress,
 * setLevelName) and then setScoreData, whose closing postTweet reads the level name, time text,
 * ratio and star count, so those should be set first. resetOverlay rewinds the animation and
 * builds the slide effects. After that the ticker drives updateRatio, which counts the shown
 * percentage up to the target, then shows the medal for starCount and starts the slides through
 * enableShareControls. Scores come either from arrays passed in or, on the server path, from a
 * ScoresController whose observer calls back into showScores or fadeLoadingIcon.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.LevelScene;
import com.cyrovik.farmbreakout.MenuScene;
import com.cyrovik.farmbreakout.data.SealNames;
import com.cyrovik.farmbreakout.data.SizeUtils;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.c.b.b_2;

public class LevelResultScene extends DialogScene implements org.anddev.andengine.c.b.c.a
{				
	/**
	 * Shared by the title sprite height, the vertical centring of glyphs in setLevelName and the
	 * medal placement; the share button is rowHeight * 0.8 = 44.8 on each side.
	 */
	private final static float rowHeight = 56;
	
	private org.anddev.andengine.d.f.d titleSprite;
	private org.anddev.andengine.d.f.d headerSprite;
	private org.anddev.andengine.d.f.d titleLabelSprite;
	private org.anddev.andengine.d.f.d ratioBackground;
	private org.anddev.andengine.d.f.d timeIcon;
	/**
	 * Glyph sprites for the current level name, taken from glyphPool in setLevelName and recycled
	 * there before the next name's glyphs replace them.
	 */
	private org.anddev.andengine.d.f.d[] resultSprites;
	private org.anddev.andengine.d.f.d panel;
	private org.anddev.andengine.d.f.d firstMedal;
	private org.anddev.andengine.d.f.d secondMedal;
	private org.anddev.andengine.d.f.d thirdMedal;
	private org.anddev.andengine.d.f.d loadingIcon;
	/**
	 * Rebuilt on every resetOverlay from the layout at that moment, and applied together in
	 * enableShareControls once the count-up ends.
	 */
	private org.anddev.andengine.d.a.j panelSlide;
	private org.anddev.andengine.d.a.j headerSlide;
	private org.anddev.andengine.d.a.j summarySlide;
	private ArrayList<org.anddev.andengine.d.g.a> rankLabels;
	private ArrayList<org.anddev.andengine.d.g.a> scoreLabels;
	
	private final float iconSize = 80;
	/**
	 * Field initializers like this run after the super constructor returns and before the rest of
	 * this class's constructor, so iconGap is ready when createHeader uses it.
	 */
	private final float iconGap = super.margin * 0.7f;
	private final float medalSize = 170;
	
	GameActivity activity;
	
	/**
	 * postTweet resets this and sets its title to the confirmation text on every setScoreData
	 * call.
	 */
	private DualButtonScene socialShare = UiFactory.createDualButtonScene("twitter", "", GameResources.getMainTexture());

	/**
	 * Only the local path of setScoreData assigns these; the server path leaves them unchanged.
	 */
	private float[] scoreValues;
	private String[] playerNames;
	
	MenuButton shareButton;	
	private org.anddev.andengine.d.f.d summaryPanel;
	
	ScoresController scoresController;
	
	org.anddev.andengine.d.g.a timeText;
	private org.anddev.andengine.d.g.a percentText;	
	
	/**
	 * Shadows the parent's margin: a bare margin in this class is 20, while super.margin is the
	 * parent's value, and the layout code uses both.
	 */
	private final int margin = 20;

	private org.anddev.andengine.c.b.c.b ticker;

	// percentage of truffles collected
	float truffleRatio;
	String levelName;
	private float displayedRatio;
	
	private String ratioText = "";
	
	/**
	 * Added to displayedRatio on each updateRatio call; for a ratio of 2.0 the shown value goes 0,
	 * 0.53, 1.06, 1.59, then snaps to 2.0 because 1.59 is not below 2.0 - 0.53.
	 */
	private float animationStep = 0.53f;
	/**
	 * Blocks further updateRatio calls from the ticker and makes the medal and enableShareControls
	 * run once per resetOverlay.
	 */
	private boolean animationDone;
	
	int starCount;
	
	/**
	 * lowThreshold, highThreshold and bestThreshold are compared with <= against the time in
	 * updateProgress; midThreshold, upperThreshold and topThreshold are compared with >= against
	 * displayedRatio in updateRatio. All start at 0, so until set, every ratio turns percentText
	 * yellow.
	 */
	private float lowThreshold;

	private float midThreshold;

	private float highThreshold;

	private float upperThreshold;

	private float bestThreshold;

	private float topThreshold;
	
	public LevelResultScene(final String name, final org.anddev.andengine.c.a.b engine, GameActivity activity, 
							String tag, org.anddev.andengine.opengl.c.e.c background, org.anddev.andengine.opengl.c.e.c headerSprite, 
							org.anddev.andengine.opengl.c.e.c titleLabel, org.anddev.andengine.opengl.c.e.c textSprite, 
							org.anddev.andengine.opengl.c.e.c ratioBackground, org.anddev.andengine.opengl.c.e.c timeBackground, 
							org.anddev.andengine.opengl.c.e.c firstNumberRegion, org.anddev.andengine.opengl.c.e.c slashNumberRegion)
	{	
		// The build order matters: createShareButton reads panel, so createScorePanel must come
		// first, and setLevelName looks up firstMedal in background, so createMedals must have
		// run.
		super(engine, background, tag, firstNumberRegion, slashNumberRegion);
		
		createHeader(headerSprite, titleLabel, ratioBackground, timeBackground);			
		createScorePanel(background.o(), textSprite);
		createShareButton(background.o());
		
		createTicker();
		
		createMedals();
						
		this.activity = activity;
	}
	
	public LevelResultScene(final String name, final org.anddev.andengine.c.a.b engine, GameActivity activity, String tag, org.anddev.andengine.opengl.c.e.c background, org.anddev.andengine.opengl.c.e.c headerSprite, org.anddev.andengine.opengl.c.e.c titleLabel, org.anddev.andengine.opengl.c.e.c textSprite, org.anddev.andengine.opengl.c.e.c percentBackground, org.anddev.andengine.opengl.c.e.c timeBackground, org.anddev.andengine.opengl.c.e.c sealNumberRegion, org.anddev.andengine.opengl.c.e.c sealSlashNumberRegion, org.anddev.andengine.opengl.c.e.c sealRegion)
	{		
		super(engine, background, tag, sealNumberRegion, sealSlashNumberRegion, sealRegion);		
		
		createHeader(headerSprite, titleLabel, percentBackground, timeBackground);			
		createScorePanel(background.o(), textSprite);
		createShareButton(background.o());
		
		createTicker();
		
		createMedals();
						
		this.activity = activity;				
	}

	private void createShareButton(org.anddev.andengine.opengl.c.e.c background)
	{ 						
		// Reads placement from this.background because the parameter named background shadows the
		// field; summaryPanel gets the same B() + 30 and c() - 60 values as panel.
		float x = this.background.A();
		float y = this.background.B() + 30;
		float width = this.background.g();
		float height = this.background.c() - 60;
		
		summaryPanel = new org.anddev.andengine.d.f.d(x, y, width, height, background);		
		b(summaryPanel, 1);
	
		float shareWidth = rowHeight * 0.8f;
		float shareHeight = rowHeight * 0.8f;
		float shareX = summaryPanel.g() - margin - shareWidth;
		// With the 44.8 button size this is (panel.c() - 156.8) * 0.5, since 2 * 44.8 + 44.8 * 1.5
		// = 156.8.
		float shareY = (panel.c() - (2 * shareWidth + shareHeight * 1.5f)) * 0.5f;
		org.anddev.andengine.opengl.c.e.c shareIcon = GameResources.getTrailerRegion();
		shareButton = new MenuButton(shareX, shareY, shareWidth, shareHeight, shareIcon);		
		// ShareButtonListener checks that the clicked object is this shareButton before starting a
		// share.
		shareButton.setListener(new ShareButtonListener(this));
		
		summaryPanel.d(shareButton);
		a((org.anddev.andengine.d.d.e) shareButton);
	}

	private void createScorePanel(org.anddev.andengine.opengl.c.e.c background, org.anddev.andengine.opengl.c.e.c textSprite)
	{
		panel = new org.anddev.andengine.d.f.d(this.background.A(), this.background.B() + 30, this.background.g(), this.background.c() - 60, background);
		
		final float textSpriteHeight = 54.76f;
		final float textSpriteWidth = SizeUtils.widthForTexture(textSprite, textSpriteHeight);
		final float textSpriteX = 63;
		final float textSpriteY = 23;		
		// Assigns the headerSprite field; showLoadingIcon positions its icon from this sprite's
		// values.
		headerSprite = new org.anddev.andengine.d.f.d(textSpriteX, textSpriteY, textSpriteWidth, textSpriteHeight, textSprite);
		panel.d(headerSprite);
		
		// Five rows, matching the five indices setScoreData and showScores write; rows sit at y =
		// 70 + 30 * i, so 70, 100, 130, 160 and 190, with rank text at x 17 and scores at x 220.
		final int labelCount = 5;
	
		rankLabels = new ArrayList<org.anddev.andengine.d.g.a>();
		scoreLabels = new ArrayList<org.anddev.andengine.d.g.a>();
			
		for (int i = 0; i < labelCount; ++i)
		{
			org.anddev.andengine.d.g.a rankLabel = new org.anddev.andengine.d.g.a(17, i * 30 + 70, GameResources.getMainTexture(), "                            ");
			org.anddev.andengine.d.g.a scoreLabel = new org.anddev.andengine.d.g.a(220, i * 30 + 70, GameResources.getMainTexture(), "                          ");
		
			rankLabels.add(rankLabel);
			scoreLabels.add(scoreLabel);
			
			panel.d(rankLabel);
			panel.d(scoreLabel);
		}
		
		d(panel);
		a(panel, 1);
	}

	private void createHeader(org.anddev.andengine.opengl.c.e.c headerSprite, org.anddev.andengine.opengl.c.e.c titleLabel, org.anddev.andengine.opengl.c.e.c ratioBackground, org.anddev.andengine.opengl.c.e.c timeBackground)
	{				
		// The parameters headerSprite and ratioBackground shadow fields of the same names, hence
		// this.ratioBackground below; background here is the inherited field.
		float textSpriteWidth = SizeUtils.widthForTexture(headerSprite, rowHeight);
		float textSpriteHeight = rowHeight;
		float textSpriteX = 20;
		float textSpriteY = 25;
		
		float titleLabelHeight = 60.92f;
		float titleLabelWidth = SizeUtils.widthForTexture(titleLabel, titleLabelHeight);
		float titleLabelY = 25;
		// Starts 7 past the title sprite's end; setLevelName later moves the label after the
		// level-name glyphs.
		float titleLabelX = textSpriteX + textSpriteWidth + 7;
		
		titleSprite = new org.anddev.andengine.d.f.d(textSpriteX, textSpriteY, textSpriteWidth, textSpriteHeight, headerSprite);		
		background.d(titleSprite);
		
		titleLabelSprite = new org.anddev.andengine.d.f.d(titleLabelX, titleLabelY, titleLabelWidth, titleLabelHeight, titleLabel);		
		background.d(titleLabelSprite);
		
		background.e(450);
		
		float timeIconX = super.margin;
		// Both icons sit at x = super.margin: the time icon one iconGap below the title sprite,
		// the ratio icon one iconGap below the time icon.
		float timeIconY = titleSprite.B() + titleSprite.c() + iconGap;
		
		timeIcon = new org.anddev.andengine.d.f.d(timeIconX, timeIconY, iconSize, iconSize, timeBackground);		
		background.d(timeIcon);
		
		float ratioBackgroundX = super.margin;
		float ratioBackgroundY = (timeIcon.B() + timeIcon.c()) + iconGap;		
		
		this.ratioBackground = new org.anddev.andengine.d.f.d(ratioBackgroundX, ratioBackgroundY, iconSize, iconSize, ratioBackground);		
		background.d(this.ratioBackground);
		
		org.anddev.andengine.opengl.b.a font = GameResources.getSecondaryTexture();		
		
		float textX = super.margin + iconSize + iconGap;
		// Each text's offset from its icon's B() is half of iconSize minus font.b(); both texts
		// start at x = super.margin + iconSize + iconGap.
		float textOffset = (iconSize - font.b()) * 0.5f;
	
		float timeTextY = timeIcon.B() + textOffset;
		float percentTextY = this.ratioBackground.B() + textOffset; 
		
		percentText = new org.anddev.andengine.d.g.a(textX, percentTextY, font, "       ");
		timeText = new org.anddev.andengine.d.g.a(textX, timeTextY, font, "                     ");
		
		// updateProgress and updateRatio recolour these by threshold, and resetOverlay returns
		// percentText to black.
		percentText.b(GameResources.COLOR_BLACK);
		timeText.b(GameResources.COLOR_BLACK);		
		
		background.d(timeText);
		background.d(percentText);
		
		float barY = this.ratioBackground.B() + this.ratioBackground.c() + 40 + super.margin * 0.2f;
				
		background.f(barY);								
		
		// Because centeredY + background.B() equals y, the call below receives (centerX, centerY +
		// 20), using this class's margin of 20.
		float centerY = (i.j() - background.c()) * 0.5f;
		float y = centerY + margin;		
		float centeredY = y - background.B();
		
		float centerX = (i.i() - background.g()) * 0.5f;				
		background.b(centerX, centeredY + background.B());	
		
		layoutItems();		
	}
	
	/**
	 * Positions 1 to 3 each place their own medal at the same spot, background.g() - 190 across
	 * and 76 + ((background.c() - 76) - 170) * 0.5 down, so a c() of 300 gives 103; any other
	 * position does nothing.
	 */
	private void showMedal(int position)
	{			
		if (position == 1)
		{						
			firstMedal.b(background.g() - medalSize - 20, rowHeight + 20 + ((background.c() - rowHeight - margin) - medalSize) * 0.5f);
			firstMedal.a(createMedalEffect());
			firstMedal.f(true);
		}
		else if (position == 2)
		{						
			secondMedal.b(background.g() - medalSize - 20, rowHeight + 20 + ((background.c() - rowHeight - margin) - medalSize) * 0.5f);
			secondMedal.a(createMedalEffect());
			secondMedal.f(true);
		}
		else if (position == 3)
		{			
			thirdMedal.b(background.g() - medalSize - 20, rowHeight + 20 + ((background.c() - rowHeight - margin) - medalSize) * 0.5f);
			thirdMedal.a(createMedalEffect());
			thirdMedal.f(true);
		}
	}

	private void createMedals()
	{					
		// Medals start with f(false), the state resetOverlay restores; showMedal passes true when
		// the count-up ends.
		firstMedal = new org.anddev.andengine.d.f.d(0, 0, medalSize, medalSize, GameResources.getCartRegion());					
		secondMedal = new org.anddev.andengine.d.f.d(0, 0, medalSize, medalSize, GameResources.getFenceRegion());		
		thirdMedal = new org.anddev.andengine.d.f.d(0, 0, medalSize, medalSize, GameResources.getCropRegion());
		
		firstMedal.f(false);
		secondMedal.f(false);
		thirdMedal.f(false);		
		
		background.d(firstMedal);
		background.d(thirdMedal);
		background.d(secondMedal);
	}

	private void postTweet() 
	{
		// Also add the seal name
		String seal = "";
		
		// Only a positive starCount adds the seal text.
		if (starCount > 0)
		{			
			seal = " and got " + SealNames.getSealName(starCount);
		}		

		// truffleRatio goes in as Java prints a float, so 87.5 gives 87.5%, not updateRatio's
		// two-decimal form; timeText.h() is read now, so updateProgress should run before
		// setScoreData.
		String question = "Are you sure you want to tweet:\n"
				+"I just cleared Farm Breakout level "+levelName+" in "+ timeText.h()+",\ncollected "+truffleRatio +"% of truffles"+seal+"!\n#FarmBreakout #Android";
		socialShare.resetOverlay();
		
    	socialShare.setTitle(question);
	}	
	
	private void showLoadingIcon()
	{	
		// Built and attached to panel only on the first call; later calls reuse it and attach a
		// new modifier.
		if (loadingIcon == null)
		{
			// The icon is 0.6 of headerSprite.g() on each side and starts 0.2 of it in from
			// headerSprite.A(), leaving 0.2 on the far side; vertically it is centred between
			// headerSprite.B() + c() and panel.c().
			float iconWidth = headerSprite.g() * 0.6f;
			float iconHeight = iconWidth;
			float iconX = headerSprite.A() + headerSprite.g() * 0.4f * 0.5f;
			float iconY = headerSprite.B() + headerSprite.c() + (panel.c() - (headerSprite.B() + headerSprite.c()) - iconHeight) * 0.5f;

			loadingIcon = new org.anddev.andengine.d.f.d(iconX, iconY, GameResources.getTractorRegion());			
			panel.d(loadingIcon);
			loadingIcon.h(iconWidth, iconHeight);
			loadingIcon.c(iconWidth * 0.5f, iconWidth * 0.5f);
		}
		
		a(loadingIcon);
		loadingIcon.a(new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.k(0.8f, 0, 360)));
	}
	
	/**
	 * Does nothing if showLoadingIcon never ran.
	 */
	final void fadeLoadingIcon()
	{	
		if (loadingIcon != null)
		{
			// Called from showScores and from ScoresObserver when the request fails.
			loadingIcon.a(new org.anddev.andengine.d.a.a(0.1f, 1.0f, 0.0f, new FadeEffectListener(this)));
		}
	}

	final void showScores() 
	{
		// Fewer than five scores leave the remaining rows as setScoreData cleared them.
		List<Score> items = scoresController.getScores();
		
		for (int i = 0; i < 5 && i < items.size(); i++) 
		{
			Score score = items.get(i);
		
			// Rank numbers are 1-based, so the first score shows as "1. " plus its user's display
			// name.
			rankLabels.get(i).a((i + 1) + ". " + score.getUser().getDisplayName());
			
			// Server results use MenuScene.formatTime, while local ones use LevelScene.formatTime.
			scoreLabels.get(i).a(MenuScene.formatTime((float)score.getResult().doubleValue()));
			
			float labelWidth = scoreLabels.get(i).g();
			float panelWidth = panel.g();
						
			// Computed after the text is set, from panel.g() less this label's g() less 170.
			scoreLabels.get(i).k(panelWidth - labelWidth - 170);			
						
			// Score level picks the colour: 3 yellow, 2 grey, 1 brown, anything else black, the
			// same mapping setScoreData applies to local levels.
			if (score.getLevel().intValue() == 3)
			{
				rankLabels.get(i).b(GameResources.COLOR_YELLOW);
				scoreLabels.get(i).b(GameResources.COLOR_YELLOW);
			}
			else if (score.getLevel().intValue() == 2)
			{
				rankLabels.get(i).b(GameResources.COLOR_GREY);
				scoreLabels.get(i).b(GameResources.COLOR_GREY);
			}
			else if (score.getLevel().intValue() == 1)
			{
				rankLabels.get(i).b(GameResources.COLOR_BROWN);
				scoreLabels.get(i).b(GameResources.COLOR_BROWN);
			}
			else
			{
				rankLabels.get(i).b(GameResources.COLOR_BLACK);
				scoreLabels.get(i).b(GameResources.COLOR_BLACK);
			}
			
			a(scoreLabels.get(i));
			a(rankLabels.get(i));
		}
		
		// Runs even when the list is empty.
		fadeLoadingIcon();
	}		

	private void createTicker() 
	{				
		// This scene is passed as the callback, so the ticker reaches a(pTimer) below;
		// resetOverlay calls g_ on it.
		ticker = new org.anddev.andengine.c.b.c.b(0.01f, true, this);		
		a((b_2) ticker);
	}	
	
	private void updateRatio()
	{		
		// Steps up while a full step still fits below the target, else snaps to truffleRatio
		// exactly, so the value never overshoots; a ratio of 0 snaps on the first call.
		if (displayedRatio < truffleRatio - animationStep)
		{
			displayedRatio += animationStep;
		}
		else
		{
			displayedRatio = truffleRatio;
		
			// Runs once per resetOverlay: it shows the medal matching starCount 1, 2 or 3 (none
			// for other counts), then starts the slides.
			if (!animationDone)
			{					
				if (starCount == 3)
				{
					showMedal(3);
				}
				else if (starCount == 2)
				{							
					showMedal(2);
				}
				else if (starCount == 1)
				{
					showMedal(1);	
				}			
				
				animationDone = true;
				enableShareControls();
			}
		}		
		
		// Checked from highest to lowest; below midThreshold the colour is left unchanged, which
		// after resetOverlay is black.
		if (displayedRatio >= topThreshold)
		{
			percentText.b(GameResources.COLOR_YELLOW);
		}
		else if (displayedRatio >= upperThreshold)
		{
			percentText.b(GameResources.COLOR_GREY);
		}
		else if (displayedRatio >= midThreshold)
		{
			percentText.b(GameResources.COLOR_BROWN);
		}				
				
		// Appending "00" guarantees two digits after the dot before cutting: 12.5 becomes "12.500"
		// and then "12.50%", and 7.0 becomes "7.00%".
		ratioText = displayedRatio + "00";
		
		percentText.a(ratioText.substring(0, ratioText.indexOf(".") + 3) + "%");				
	}
	
	private org.anddev.andengine.d.a.g createMedalEffect()
	{
		return new org.anddev.andengine.d.a.m(0.4f, 4, 1);
	}
	
	/**
	 * Sums title and title label plus 20, an extra 40, each glyph's width at height 40, and -5
	 * between neighbours; panel.g() over this total is the scale, so 400 over 500 gives 0.8.
	 */
	private float computeFitScale()
	{
		float gap = 20;
		float spriteWidth = titleSprite.g() + titleLabelSprite.g() + gap;
				
		float resultSpriteHeight = 40;		
		
		float sealGap = -5;
		
		spriteWidth += 40;
		
		for (int i = 0; i < resultSprites.length; ++i)
		{
			spriteWidth += SizeUtils.widthForRatio(resultSprites[i], resultSpriteHeight);

			if (i != resultSprites.length - 1)
			{
				spriteWidth += sealGap;
			}
		}
		
		
		return panel.g() / spriteWidth;
	}
	
	/**
	 * Uses the slides built in resetOverlay, so resetOverlay must run before the count-up
	 * finishes.
	 */
	private void enableShareControls()
	{
		shareButton.f(true);
		shareButton.h(false);
		panel.f(true);
		panel.a(panelSlide);
		background.a(headerSlide);
		summaryPanel.a(summarySlide);
	}

	public void setStarCount(int starCount)
	{		
		this.starCount = starCount;
	}
	
	@Override
	public void a(org.anddev.andengine.c.b.c.b pTimer) 
	{		
		if (pTimer.equals(ticker) && !animationDone)
		{		
			updateRatio();
		}
	}
	
	/**
	 * On the local path, times, names and levels must each hold at least five entries, with
	 * non-null names; both paths end in postTweet.
	 */
	public void setScoreData(float[] times, String[] names, int[] levels, int mode, boolean fromServer)
	{		
		// Clears every row first, so rows from a previous level do not remain.
		for (int i = 0; i < 5; ++i)
		{
			rankLabels.get(i).a("");
			scoreLabels.get(i).a("");
		}			

		if (!fromServer)
		{
			scoreValues = times;
			playerNames = names;	
			
			for (int i = 0; i < 5; ++i)
			{
				org.anddev.andengine.d.g.a rankLabel = rankLabels.get(i);
				org.anddev.andengine.d.g.a scoreLabel = scoreLabels.get(i);					
				
				String playerName = playerNames[i];
			
				// Names longer than 15 characters keep their first 15 and gain "..", so a
				// 20-character name shows as 17 characters.
				if (playerName.length() > 15)
				{
					playerName = playerName.substring(0, 15).concat("..");
				}
				
				// An empty name with a time of 0 leaves the row blank; with any other time it
				// shows as Unknown.
				if (playerName.equals(""))
				{
					if (scoreValues[i] == 0)
					{			
						rankLabel.a("");
						scoreLabel.a("");
					}
					else
					{
						rankLabel.a((i + 1) + ". Unknown");
						scoreLabel.a(LevelScene.formatTime(scoreValues[i]));
					}							
				}			
				else
				{
					rankLabel.a((i + 1) + ". " + playerName);					
					scoreLabel.a(LevelScene.formatTime(scoreValues[i]));
				}											
				
				if (levels[i] == 3)
				{
					rankLabel.b(GameResources.COLOR_YELLOW);
					scoreLabel.b(GameResources.COLOR_YELLOW);
				}
				else if (levels[i] == 2)
				{
					rankLabel.b(GameResources.COLOR_GREY);
					scoreLabel.b(GameResources.COLOR_GREY);
				}
				else if (levels[i] == 1)
				{
					rankLabel.b(GameResources.COLOR_BROWN);
					scoreLabel.b(GameResources.COLOR_BROWN);
				}
				else
				{
					rankLabel.b(GameResources.COLOR_BLACK);
					scoreLabel.b(GameResources.COLOR_BLACK);
				}
				
				a(scoreLabel);
				a(rankLabel);
			}
		}
		else
		{		
			// The controller is stored on this scene before LoadScoresRunnable is posted, because
			// the runnable reads it from here; ScoresObserver then calls showScores or
			// fadeLoadingIcon.
			showLoadingIcon();	
			
			// Start off with the current user's scores
			
			scoresController = new ScoresController(new ScoresObserver(this));
			scoresController.setMode(mode);
			scoresController.setRangeLength(5);	
			
			activity.runOnUiThread(new LoadScoresRunnable(this));
		}					
		
		postTweet();
	}

	@Override
	protected void onTouch() 
	{
		shareButton.g_();
	}

	/**
	 * Tests bestThreshold, then highThreshold, then lowThreshold with <=, and the first match
	 * wins; with 30, 45 and 60, a time of 50 turns brown and 70 stays black.
	 */
	public void updateProgress(float progress)
	{		
		if (progress <= bestThreshold)
		{
			timeText.b(GameResources.COLOR_YELLOW);
		}
		else if (progress <= highThreshold)
		{
			timeText.b(GameResources.COLOR_GREY);
		}
		else if (progress <= lowThreshold)
		{
			timeText.b(GameResources.COLOR_BROWN);
		}
		else
		{
			timeText.b(GameResources.COLOR_BLACK);
		}					
		
		timeText.a(LevelScene.formatTime(progress));
	}
	
	/**
	 * Null entries in the old array are skipped when recycling.
	 */
	public void setLevelName(String name)
	{
		levelName = name;
		
		if (resultSprites != null)
		{
			for (int i = 0; i < resultSprites.length; ++i)
			{
				if (resultSprites[i] != null)
				{
					glyphPool.recycle(resultSprites[i]);
				}
			}
		}
		
		resultSprites = glyphPool.getGlyphs(name);
		
		// Capped at 1, so a long name shrinks the header but a short one is never enlarged.
		float fitScale = computeFitScale();
		
		if (fitScale > 1)
		{
			fitScale = 1;
		}			
		
		titleSprite.o(0);
		titleLabelSprite.o(0);
		
		titleSprite.e_(fitScale);
		titleLabelSprite.e_(fitScale);
		
		headerSprite.e(0, 0);
		headerSprite.e_(fitScale);
		
		// Placement starts 10 * fitScale past titleSprite's A() + n(); each glyph then moves by -5
		// and, after the first, by the previous glyph's g().
		float resultX = titleSprite.A() + titleSprite.n() + 10 * fitScale;
	
		// Glyphs go to background.a at one less than background.c(firstMedal), which needs
		// createMedals to have run.
		int firstIndex = background.c(firstMedal) - 1;
		
		for (int i = 0; i < resultSprites.length; ++i)
		{
			if (resultSprites[i] != null)
			{
				background.a(resultSprites[i], firstIndex);				
	
				resultX += -5; // Sprite gap
			
				if (i > 0 && resultSprites[i - 1] != null)
				{
					resultX += resultSprites[i - 1].g();
				}			
				
				float resultY;
				float resultSpriteHeight;
				
				// A "-" glyph gets height 12 * fitScale and any other 40 * fitScale; both are
				// centred on rowHeight from titleSprite.B(), so at scale 1 the offsets are 22 and
				// 8.
				if (!resultSprites[i].Z().toString().equals("-"))
				{	
					resultSpriteHeight = 40 * fitScale;	
								
					resultY = titleSprite.B() + (rowHeight - resultSpriteHeight) * 0.5f;
				}
				else
				{
					resultSpriteHeight = 12 * fitScale;				
					
					resultY = titleSprite.B() + (rowHeight - resultSpriteHeight) * 0.5f;
				}

				float resultSpriteWidth = SizeUtils.widthForRatio(resultSprites[i], resultSpriteHeight);
				resultSprites[i].h(resultSpriteWidth, resultSpriteHeight);
				resultSprites[i].b(resultX, resultY);			
				
				// When the previous glyph is not "-", this glyph is passed to background.a again
				// with background.N() - 1.
				if (i > 0 && resultSprites[i-1] != null && !resultSprites[i-1].Z().toString().equals("-"))
				{
					background.a(resultSprites[i], background.N() - 1);
				}				
			}
		}
		
		// Requires at least one glyph and a non-null last one, since the title label is placed 10
		// * fitScale past the last glyph's A() + g().
		int lastIndex = resultSprites.length - 1;
			
		resultX = fitScale * 10 + (resultSprites[lastIndex].A() + resultSprites[lastIndex].g());
				
		titleLabelSprite.b(resultX, titleSprite.B() * 0.9f);							
		
		float lastX = titleLabelSprite.n() + titleLabelSprite.A();
		lastX += margin;
		background.e(lastX);		
		
		// Read before summaryPanel.e is called, so shareButton is offset by background.g() minus
		// summaryPanel.g() as it was before that call.
		float shift = background.g() - summaryPanel.g();
		
		summaryPanel.e(background.g());
		shareButton.k(shift + shareButton.A());	
			
		layoutItems();
	}

	public void setTruffleRatio(float ratio) 
	{
		truffleRatio = ratio;
		
		displayedRatio = 0;
	}
	
	@Override
	public void resetOverlay()
	{		
		// These null checks let resetOverlay run while the guarded fields are unset; percentText
		// returns to black so the next count-up recolours from scratch.
		if (firstMedal != null)
		{
			firstMedal.f(false);
			secondMedal.f(false);
			thirdMedal.f(false);
			percentText.b(GameResources.COLOR_BLACK);
		}				
		
		// Re-enables updateRatio; displayedRatio is reset only by setTruffleRatio, so without that
		// call the count-up snaps to the target at once.
		animationDone = false;
		
		a(percentText);
		a(timeText);
		a(ratioBackground);	
		a(timeIcon);
		
		if (ticker != null)
		{
			ticker.g_();
		}
		
		if (resultSprites != null)
		{
			for (int i = 0; i < resultSprites.length; ++i) 
			{
				if (resultSprites[i] != null)
				{
					a(resultSprites[i]);
				}
			}
		}				
		
		// Keeps background's current B() and sets its x to half of displayWidth minus
		// background.n(); the same half becomes compensate below.
		float centerY = background.B();
		float displayWidth = i.i() * 0.7f;
		float layoutWidth = background.n();
		float centerX = (displayWidth - layoutWidth) * 0.5f;
		background.b(centerX, centerY);		
		
		if (panel != null)
		{
			panel.f(false);				
			
			panel.b(background.A(), centerY + 30);
			summaryPanel.b(background.A(), centerY + 30);
			
			a(shareButton);
			a(panel);
			a(summaryPanel);
			
			float compensate = (displayWidth - layoutWidth) * 0.5f;
			
			panelSlide = new org.anddev.andengine.d.a.j(1, compensate,  super.margin * 0.2f, centerY + 30, centerY + 30);		
			// The header's end value also subtracts rowHeight * 0.8 + 30 = 74.8, where 44.8 is the
			// share button's size.
			headerSlide = new org.anddev.andengine.d.a.j(1, compensate, displayWidth - layoutWidth - super.margin * 0.2f - (rowHeight * 0.8f + 30), centerY, centerY);
			summarySlide = new org.anddev.andengine.d.a.j(1, background.A(),  displayWidth - summaryPanel.g() - super.margin * 0.2f, centerY + 30, centerY + 30);
		}		
		
		// The parent's reset runs after this class's own state is reset.
		super.resetOverlay();
	}

	public void setLowThreshold(float lowThreshold)
	{
		this.lowThreshold = lowThreshold;
	}

	public void setMidThreshold(float midThreshold)
	{
		this.midThreshold = midThreshold;
	}

	public void setHighThreshold(float highThreshold)
	{
		this.highThreshold = highThreshold;
	}

	public void setUpperThreshold(float upperThreshold)
	{
		this.upperThreshold = upperThreshold;
	}

	public void setBestThreshold(float bestThreshold)
	{
		this.bestThreshold = bestThreshold;
	}

	public void setTopThreshold(float topThreshold)
	{
		this.topThreshold = topThreshold;
	}
}
