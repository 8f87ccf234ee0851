/*
 * Level-select button that stores the chapter number LevelSelectScene reads in onClick to decide
 * whether to switch scenes or open that chapter.
 */
package com.cyrovik.farmbreakout.result;

public class ChapterButton extends LevelButtonBase {
	final LevelSelectScene owner;
	private int chapterNumber;
	
	public ChapterButton(LevelSelectScene owner, float x, float y,
			org.anddev.andengine.opengl.c.e.e iconRegion, String label, int chapterNumber) {
		super(owner, x, y, iconRegion, "", null);
		this.owner = owner;
		this.chapterNumber = chapterNumber;
	}
	
	public int getChapterNumber() {
		return this.chapterNumber;
	}
}
