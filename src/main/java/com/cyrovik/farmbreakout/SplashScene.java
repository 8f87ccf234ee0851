/*
 * Loads five images from assets, each into its own texture and region, and registers all five
 * textures in one ah().a call. onLoadScene then builds childScene with a centred logo, a pair of
 * menu backgrounds, a loading icon and a centred truffle logo, sets the last three f(false), and
 * adds a handler with 3.5f that sets them back to f(true). onUnloadScene releases the logo,
 * truffle and both menu background sprites.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.data.SizeUtils;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.a.a.a.a;
import org.anddev.andengine.opengl.c.e.c;

public class SplashScene extends BaseScene{
	private c logoRegion;
	private d logoSprite;
	private c menuBg1Region;
	d menuBg1Sprite;
	private c menuBg2Region;
	private d menuBg2Sprite;
	private c loadingRegion;
	d loadingSprite;
	private c truffleRegion;
	d truffleSprite;
	
	public SplashScene(GameActivity activity) {
		super(activity);
	}
	
	public void onLoadResources() {
		// Each image uses the same steps: a source from the asset path, a texture whose two sizes
		// are h.b of the source's a() and b(), and a region at 0,0 in that texture.
		a source = new a(this.activity, "gfx/salami_logo.png");
		a_2 logoTexture = new a_2(org.anddev.andengine.g.h.b(source.a()), 
										   org.anddev.andengine.g.h.b(source.b()), 
										   org.anddev.andengine.opengl.c.f_2.i);
		logoRegion = org.anddev.andengine.opengl.c.a.a.c.a(logoTexture, source, 0, 0);
		
		source = new a(this.activity, "gfx/menu_bg1.png");
		a_2 menuBg1Texture = new a_2(org.anddev.andengine.g.h.b(source.a()), 
				   org.anddev.andengine.g.h.b(source.b()), 
				   org.anddev.andengine.opengl.c.f_2.i);
		menuBg1Region = org.anddev.andengine.opengl.c.a.a.c.a(menuBg1Texture, source, 0, 0);
		
		source = new a(this.activity, "gfx/menu_bg2.png");
		a_2 menuBg2Texture = new a_2(org.anddev.andengine.g.h.b(source.a()), 
				   org.anddev.andengine.g.h.b(source.b()), 
				   org.anddev.andengine.opengl.c.f_2.i);
		menuBg2Region = org.anddev.andengine.opengl.c.a.a.c.a(menuBg2Texture, source, 0, 0);
		
		source = new a(this.activity, "gfx/loading.png");
		a_2 loadingTexture = new a_2(org.anddev.andengine.g.h.b(source.a()), 
				   org.anddev.andengine.g.h.b(source.b()), 
				   org.anddev.andengine.opengl.c.f_2.i);
		loadingRegion = org.anddev.andengine.opengl.c.a.a.c.a(loadingTexture, source, 0, 0);

		// The loading region is also given to GameResources as the cow region, so code outside
		// this scene uses it too.
		GameResources.setCowRegion(loadingRegion);

		source = new a(this.activity, "gfx/truffle_trails_logo.png");
		a_2 truffleTexture = new a_2(org.anddev.andengine.g.h.b(source.a()), 
				   org.anddev.andengine.g.h.b(source.b()), 
				   org.anddev.andengine.opengl.c.f_2.i);
		truffleRegion = org.anddev.andengine.opengl.c.a.a.c.a(truffleTexture, source, 0, 0);
		
		// All five textures are passed in one call, in the order logo, menuBg1, loading, menuBg2,
		// truffle.
		this.activity.ah().a(
				logoTexture, menuBg1Texture, loadingTexture, menuBg2Texture, truffleTexture);
	}

	public b onLoadScene() {
		this.childScene = new b();
		final float camHeight = this.engine.e().j();
		final float camWidth = this.engine.e().i();
		
		this.childScene.a(new org.anddev.andengine.d.d.a.b(1.0f, 1.0f, 1.0f));
		
		// The logo is 400 high, with its width from widthForTexture. It is centred: camWidth 800
		// and width 300 give x 250, and camera.j() 480 gives y 40.
		final float logoWidth = SizeUtils.widthForTexture(logoRegion, 400.0f);
		logoSprite = new d(
				(camWidth - logoWidth) * 0.5f, 
				(activity.camera.j() - 400.0f) * 0.5f, 
				logoWidth, 400.0f, logoRegion);
		
		this.childScene.d(logoSprite);
		
		// Both menu backgrounds are camHeight tall, and menuBg2 starts at x menuBg1Width so the
		// two sit side by side.
		final float menuBg1Width = SizeUtils.widthForTexture(menuBg1Region, camHeight);
		menuBg1Sprite = new d(
				0, 0, 
				menuBg1Width, camHeight, menuBg1Region);
		
		this.childScene.d(menuBg1Sprite);
		
		final float menuBg2Width = SizeUtils.widthForTexture(menuBg2Region, camHeight);
		menuBg2Sprite = new d(
				menuBg1Width, 0, 
				menuBg2Width, camHeight, menuBg2Region);
		
		// menuBg2Sprite is attached to menuBg1Sprite rather than to childScene, and menuBg1Sprite
		// is the sprite GameResources receives as the scene layer.
		menuBg1Sprite.d(menuBg2Sprite);
		menuBg1Sprite.f(false);
		GameResources.setSceneLayer(menuBg1Sprite);
		
		final float loadingWidth = SizeUtils.widthForTexture(loadingRegion, 50.0f);
		// The loading icon is 50 high, 10 in from the right and 70 above camera.j(): camWidth 800
		// and width 60 give x 730.
		loadingSprite = new d(camWidth - loadingWidth - 10, 
				activity.camera.j() - 70.0f, 
				loadingWidth, 50.0f, loadingRegion);
		this.childScene.d(loadingSprite);
		loadingSprite.f(false);
		
		final float truffleWidth = SizeUtils.widthForTexture(truffleRegion, 300.0f);
		truffleSprite = new d(
				(camWidth - truffleWidth) * 0.5f, 
				(activity.camera.j() - 300.0f) * 0.5f, 
				truffleWidth, 300.0f, truffleRegion);
		this.childScene.d(truffleSprite);
		truffleSprite.f(false);
		
		// The handler keeps this scene and reads its package-private sprite fields, so those
		// fields must be set before it fires.
		this.childScene.a(new org.anddev.andengine.c.b.c.b(3.5f, new SplashTimerHandler(this)));

		return this.childScene;
	}

	/**
	 * Calls O() on the logo, menuBg1 and truffle sprites, then unloads the logo, truffle, menuBg1
	 * and menuBg2 sprites through GameResources.
	 */
	public void onUnloadScene() {
		GameResources.unloadSprite(this.logoSprite);
		this.logoSprite.O();
		this.menuBg1Sprite.O();
		
		this.truffleSprite.O();
		
		GameResources.unloadSprite(this.truffleSprite);
		
		GameResources.unloadSprite(this.menuBg1Sprite);
		
		GameResources.unloadSprite(this.menuBg2Sprite);
	}

}
