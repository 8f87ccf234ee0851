package com.cyrovik.farmbreakout.result;

public abstract class SceneButton extends MenuButton
{
	/**
	 * Set once in the constructor; ChapterTile keeps the same scene in its own field.
	 */
	final ChapterSelectScene parentScene;


	public SceneButton(ChapterSelectScene parent, float pX, float pY, float width, float height,
					   org.anddev.andengine.opengl.c.e.c checkedRegion,
					   String code,
					   org.anddev.andengine.opengl.b.a font)
	{
		super(pX, pY, width, height, checkedRegion, code, font);

		this.parentScene = parent;
	}
}
