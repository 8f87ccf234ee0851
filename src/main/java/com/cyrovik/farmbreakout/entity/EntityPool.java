/*
 * Reuses entities across a level. Each obtain method first takes a fitting entity from the stack
 * for its type and places it again, and builds a new one only when none fits. Entities enter the
 * stacks only through recycle. Crates, launch pads and bumpers come back in last-in, first-out
 * order, while platforms are searched for one whose texture region matches.
 */
package com.cyrovik.farmbreakout.entity;

import com.cyrovik.farmbreakout.PersistentSprite;

import java.util.LinkedList;
import java.util.Stack;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.c_2;

/**
 * Supports the creation and recycling of entities in a game level
 */
public class EntityPool {
		
	/**
	 * Raw stacks, one per entity type; each entry is cast back to its type when taken out.
	 */
	private Stack cratePool = new Stack();
	private Stack launchPadPool= new Stack();
	private Stack projectilePool=new Stack();
	private Stack bumperPool=new Stack();
	private Stack dropperPool=new Stack();
	private Stack platformPool=new Stack();

	public Crate obtainCrate(float pX, float pY,
			a_2 pLayer, org.anddev.andengine.e.b.a.d pWorld,
			org.anddev.andengine.opengl.c.e.e pTextureRegion, CollisionListener pManager) {

		Crate crate;
		
		if(cratePool.size() > 0) {
			crate = (Crate) cratePool.pop();
			
			// placeAt creates a new body in pWorld and resets the crate, so a crate pooled from an
			// earlier world can be reused.
			crate.placeAt(pX, pY, pWorld);
		} else {
			crate = new Crate(pX, pY, pTextureRegion, pWorld, pManager);
			// Only newly built crates are passed to pLayer.d; a pooled crate is reused without
			// that call.
			pLayer.d(crate);
		}
		
		return crate;
	}
	
	public LaunchPad obtainLaunchPad(float pX, float pY,
			a_2 pLayer, org.anddev.andengine.e.b.a.d pWorld,
			org.anddev.andengine.opengl.c.e.e pTextureRegion, Projectile pLauncher,
			CollisionListener pManager) {

		LaunchPad launchPad;

		if(launchPadPool.size() > 0) {
			launchPad = (LaunchPad) launchPadPool.pop();

			launchPad.placeAt(pX, pY, pWorld);
			// A reused pad may still point at another projectile, so its launcher is replaced.
			launchPad.setLauncher(pLauncher);
		} else {
			launchPad = new LaunchPad(pX, pY, pTextureRegion, pWorld, pLauncher, pManager);

			pLayer.d(launchPad);
		}

		return launchPad;
	}

	/**
	 * Recycles the entity, cleaning up any resources associated with it.
	 * How the entity is specifically recycled depends on the actual entity
	 * being recycled; known entity types are kept in their pool afterwards.
	 * @param pEntity The entity to be recycled.
	 */
	public void recycle(Recyclable pEntity) {
		// The entity's own recycle runs before it is pooled, so every pooled entity has already
		// been through it; a type matched by none of the branches below is recycled but kept in no
		// pool.
		pEntity.recycle();
		
		if(pEntity instanceof Crate) {
			cratePool.push((Crate) pEntity);
		} else if (pEntity instanceof LaunchPad) {
			launchPadPool.push((LaunchPad) pEntity);
		} else if (pEntity instanceof Projectile) {
			projectilePool.push((Projectile) pEntity);
		} else if (pEntity instanceof SizedEntity) {
			bumperPool.push((SizedEntity) pEntity);
		} else if (pEntity instanceof DroppingPlatform) {
			dropperPool.push((DroppingPlatform) pEntity);
		} else if (pEntity instanceof StaticPlatform) {
			platformPool.push((StaticPlatform) pEntity);
		}
		
	}

	public SizedEntity obtainBumper(float pX, float pY, a_2 pLayer,
			org.anddev.andengine.e.b.a.d pWorld, org.anddev.andengine.opengl.c.e.e pTextureRegion,
			CollisionListener pManager) {
		SizedEntity bumper;
		
		if(bumperPool.size() > 0) {
			bumper = (SizedEntity) bumperPool.pop();
			bumper.placeAt(pX, pY, pWorld);
		} else {
			bumper = new SizedEntity(pX, pY, pTextureRegion, pWorld, pManager);
			pLayer.d(bumper);
		}
		
		return bumper;
	}

	public DroppingPlatform obtainDropper(float pX, float pY,
			float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c pTextureRegion,
			LinkedList pShapePoints, org.anddev.andengine.e.b.a.d pWorld,
			c_2 pLayer,
			org.anddev.andengine.a.b.a pSound,
			float pDropDelay,
			CollisionListener pManager) {
		
		DroppingPlatform platform;
		
		// Reuse a pooled platform with the same texture region, if any
		for(int i = 0; i < dropperPool.size(); i++) {
			platform = (DroppingPlatform) dropperPool.get(i);
			final PersistentSprite sprite = platform.getSprite();
			
			if(sprite.t().j() == pTextureRegion.j()
					&& sprite.t().k() == pTextureRegion.k()) {
				dropperPool.remove(i);
				
				platform.reposition(pX, pY, pWorld);
				
				return platform;
			}
		}

		// A new platform is not pushed here; it enters dropperPool only when it is passed to
		// recycle.
		platform = new DroppingPlatform(pX, pY,
				pWidth, pHeight,
				pTextureRegion,
				pShapePoints, pWorld,
				pSound,
				pLayer,
				pDropDelay,
				pManager);
		
		return platform;
	}
	
	public StaticPlatform obtainStaticPlatform(float pX, float pY,
			float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c pTextureRegion,
			LinkedList pShapePoints, org.anddev.andengine.e.b.a.d pWorld,
			org.anddev.andengine.d.d.b pLayer, CollisionListener pManager) {
		
		StaticPlatform platform;
		
		// Reuse a pooled platform with the same texture region, if any
		for(int i = 0; i < platformPool.size(); i++) {
			platform = (StaticPlatform) platformPool.get(i);
			final PersistentSprite sprite = platform.getSprite();
			
			if(sprite.t().j() == pTextureRegion.j()
					&& sprite.t().k() == pTextureRegion.k()) {
				platformPool.remove(i);
				
				platform.reposition(pX, pY, pWorld);
				
				return platform;
			}
		}

		platform = new StaticPlatform(pX, pY,
				pWidth, pHeight,
				pTextureRegion,
				pShapePoints, pWorld,
				pLayer,
				pManager);
		
		return platform;
	}
}
