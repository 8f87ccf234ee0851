/*
 * A SceneButton for one chapter that keeps a link to the ChapterSelectScene that owns it.
 */
package com.cyrovik.farmbreakout.result;

public class ChapterTile extends SceneButton
{

	final ChapterSelectScene levelScene;


	public ChapterTile(ChapterSelectScene levelScene, float pX, float pY, float size1, float size2,
						org.anddev.andengine.opengl.c.e.c textureRegion,
						String text)
	{
		// SceneButton gets textureRegion.o(), an empty string and null, not the region and text
		// passed in.
		super(levelScene, pX, pY, size1, size2, textureRegion.o(), "", null);
		this.levelScene = levelScene;
	}


	/**
	 * Delegates unchanged; ChapterSelectScene.reset calls it from the same package.
	 */
	@Override
	protected void setPressed(boolean pressed)
	{
		super.setPressed(pressed);
	}
}
