package com.cyrovik.farmbreakout.result;

public class LevelButton2 extends SceneButton
{

	final LevelSelectScene2 levelScene;


	public LevelButton2(LevelSelectScene2 levelScene, float pX, float pY, float size1, float size2,
						org.anddev.andengine.opengl.c.e.c textureRegion,
						String text)
	{
		super(levelScene, pX, pY, size1, size2, textureRegion.o(), "", null);
		this.levelScene = levelScene;
	}


	/**
	 * Delegates unchanged; LevelSelectScene2.reset calls it from the same package.
	 */
	@Override
	protected void setPressed(boolean pressed)
	{
		super.setPressed(pressed);
	}
}
