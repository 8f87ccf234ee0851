/*
 * A box physics sprite 100 high, with its width taken from SizeUtils for its texture. It launches
 * its projectile when PhysicsSprite reports a contact as triggering.
 */
package com.cyrovik.farmbreakout.entity;

import com.cyrovik.farmbreakout.data.SizeUtils;

public class LaunchPad extends PhysicsSprite {

	private Projectile launcher;

	public LaunchPad(float pX, float pY, org.anddev.andengine.opengl.c.e.e pTextureRegion,
			org.anddev.andengine.e.b.a.d pWorld, Projectile pLauncher,
			CollisionListener pManager) {
		super(pX, pY, SizeUtils.widthForTexture(pTextureRegion, 100f), 100f,
				pTextureRegion, pWorld, false, pManager);

		launcher = pLauncher;
	}

	public void setLauncher(Projectile pLauncher) {
		launcher = pLauncher;
	}
	
	@Override
	public boolean onContact(Collidable pOther) {
		// This is true only for the first ball contact since the last reset, so each pad launches
		// once per placement.
		if(super.onContact(pOther)) {
			launcher.launch();
			return true;
		}
		
		return false;
	}

}
