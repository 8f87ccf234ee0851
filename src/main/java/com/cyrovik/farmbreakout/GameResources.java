/*
 * Keeps the engine, two textures, a font cache, a scene layer, an activity handler and a set of
 * texture regions in static fields, shared by every caller through static setters and getters. The
 * class also holds five colour triples. Setters must run before the matching getters and before
 * loadSprite or unloadSprite are used. loadSprite and unloadSprite form a pair that acts on the
 * same three objects taken from a layer.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.a.b;
import org.anddev.andengine.opengl.b.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Static holder for the shared engine, textures, regions and handlers. Every getter returns null
 * until its setter has run. The getters that call o() throw instead.
 */
public class GameResources
{
	/**
	 * Written only by setEngine and read by loadSprite and unloadSprite.
	 */
	private static org.anddev.andengine.c.a_2 engine;
	private static a mainTexture;
	private static a secondaryTexture;
	
	private static c ballRegion;
	private static c wheelRegion;
	private static c cartRegion;
	private static c fenceRegion;
	private static c cropRegion;
	
	private static org.anddev.andengine.e.c.c fontCache;
	
	private static c tractorRegion;
	private static c trailerRegion;
	private static c pigRegion;
	private static c chickenRegion;
	private static c cowRegion;
	
	private static d sceneLayer;
	private static org.anddev.andengine.e.d.a.a.a.a.h activityHandler;
	
	private static boolean initialized = false;
	
	/**
	 * Each colour is three floats in the range 0 to 1, matching 8-bit values divided by 255. For
	 * example, 107/255 = 0.4196.
	 */
	public final static float[] COLOR_BROWN = new float[] {0.41960785f, 0.25882354f, 0.14901961f};
	public final static float[] COLOR_GREY = new float[] {0.7529412f, 0.7529412f, 0.7529412f};
	public final static float[] COLOR_YELLOW = new float[] {1.0f, 0.7254902f, 0.05882353f};
	public final static float[] COLOR_BLACK = new float[] {0.0f, 0.0f, 0.0f};
	public final static float[] COLOR_CREAM = new float[] {1.0f, 0.9490196f, 0.8980392f};

	public static a getMainTexture() {
		return mainTexture;
	}

	public static void setEngine(org.anddev.andengine.c.a_2 engine) {
		GameResources.engine = engine;
	}
	
	/**
	 * Call setEngine first, or engine is null here. loadSprite makes the matching calls with
	 * a() in place of b().
	 */
	public static void unloadSprite(d layer) {
		b glState = b.a();
		glState.b(layer.k());
		glState.b(layer.t().i());	
		engine.i().b(layer.t().h());
	}
	
	public static void setFontCache(org.anddev.andengine.e.c.c fontCache) {
		GameResources.fontCache = fontCache;
	}

	public static void setActivityHandler(org.anddev.andengine.e.d.a.a.a.a.h activityHandler) {
		GameResources.activityHandler = activityHandler;
	}

	public static void setMainTexture(a mainTexture) {
		GameResources.mainTexture = mainTexture;
	}

	public static void setBallRegion(c ballRegion) {
		GameResources.ballRegion = ballRegion;
	}

	public static a getSecondaryTexture()
	{
		return secondaryTexture;
	}

	/**
	 * Requires setEngine to have run, since engine.i() is dereferenced on every call. Undo it with
	 * unloadSprite on the same layer.
	 */
	public static void loadSprite(d layer) {
		b glState = b.a();
		org.anddev.andengine.opengl.c.e_2 textureManager = engine.i();
		glState.a(layer.k());
		glState.a(layer.t().i());
		textureManager.a(layer.t().h());
	}
	
	public static void setSecondaryTexture(a secondaryTexture)
	{
		GameResources.secondaryTexture = secondaryTexture;
	}

	public static void setWheelRegion(c wheelRegion)
	{
		GameResources.wheelRegion = wheelRegion;
	}

	public static c getBallRegion()
	{
		return ballRegion;
	}

	public static void setSceneLayer(d sceneLayer)
	{
		GameResources.sceneLayer = sceneLayer;
	}

	public static void setCartRegion(c cartRegion)
	{
		GameResources.cartRegion = cartRegion;
	}

	public static c getWheelRegion()
	{
		return wheelRegion;
	}

	public static void setFenceRegion(c fenceRegion)
	{
		GameResources.fenceRegion = fenceRegion;
	}

	public static c getCartRegion()
	{
		return cartRegion;
	}

	public static void setCropRegion(c cropRegion)
	{
		GameResources.cropRegion = cropRegion;
	}

	public static c getFenceRegion()
	{
		return fenceRegion;
	}

	public static void setTractorRegion(c tractorRegion)
	{
		GameResources.tractorRegion = tractorRegion;
	}

	public static c getCropRegion()
	{
		return cropRegion;
	}

	public static void setTrailerRegion(c trailerRegion)
	{
		GameResources.trailerRegion = trailerRegion;
	}

	/**
	 * Unlike getBallRegion and the other plain getters, this returns what o() gives for the stored
	 * region rather than the region itself. getTrailerRegion, getPigRegion and getCowRegion do the
	 * same.
	 */
	public static c getTractorRegion()
	{
		return tractorRegion.o();
	}

	public static void setPigRegion(c pigRegion)
	{
		GameResources.pigRegion = pigRegion;
	}

	public static c getTrailerRegion()
	{
		return trailerRegion.o();
	}

	public static void setChickenRegion(c chickenRegion)
	{
		GameResources.chickenRegion = chickenRegion;
	}

	public static c getPigRegion()
	{
		return pigRegion.o();
	}

	public static void setCowRegion(c cowRegion)
	{
		GameResources.cowRegion = cowRegion;
	}
	
	public static c getCowRegion() {
		return cowRegion.o();
	}

	public static org.anddev.andengine.e.d.a.a.a.a.h getActivityHandler()
	{
		return activityHandler;
	}
}
