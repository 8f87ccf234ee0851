/*
 * Builds a row of falling stones. The constructor loads the ground texture, then creates
 * FallingStones across the span from left to right and passes each one to d. The stones read
 * groundRegion, world and listener directly, so those fields must be set first. g_ resets every
 * stone before the superclass reset.
 */
package com.cyrovik.farmbreakout.entity;

import com.cyrovik.farmbreakout.GameActivity;

import java.util.ArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.f_2;

public class StoneGround extends a_2 {

	org.anddev.andengine.opengl.c.e.c groundRegion;
	
	private ArrayList stones = new ArrayList();
	
	org.anddev.andengine.e.b.a.d world;
	
	CollisionListener listener;

	private GameActivity activity;

	private float left;

	private float right;
	
	private float top;
	
	private float resetY;

	public org.anddev.andengine.opengl.c.a.a.a_2 groundTexture;

	private String texturePath = "gfx/stone_ground.png";
	
	public StoneGround(float pLeft, float pRight, float pTop,
			float pResetY, org.anddev.andengine.e.b.a.d pWorld, GameActivity pActivity, CollisionListener listener) {
		super();
		this.listener = listener;
		left = pLeft;
		right = pRight;
		top = pTop;
		resetY = pResetY;
		world = pWorld;
		activity = pActivity;
		
		// createGround must run first because each FallingStone reads groundRegion in its
		// constructor.
		createGround();
		spawnStones();
	}

	private void spawnStones() {
		float width = right - left;
		
		final float yOffset = 150;
		
		final float stoneWidthOffset = 20;
		
		float xPos = left;
		
		// place stones horizontally across the span while at least yOffset is left
		while(width >= yOffset) {
			// For example, with right - left = 500, width goes 500, 330, 160, then -10. That gives
			// three stones at left, left + 170 and left + 340, each starting at top - 150 minus
			// h.a(0, 600).
			FallingStone stone = new FallingStone(this, xPos,
					top - yOffset - org.anddev.andengine.g.h.a(0, 600),
					org.anddev.andengine.g.h.a(50, 150),
					org.anddev.andengine.g.h.a(50, 150), resetY);
			xPos += yOffset + stoneWidthOffset;
			
			stones.add(stone);
			d(stone);
			
			width -= yOffset + stoneWidthOffset;
		}
	}

	private void createGround() {
		final org.anddev.andengine.opengl.c.a.a.a.a groundTextureSource = new org.anddev.andengine.opengl.c.a.a.a.a(activity, texturePath);
	    groundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(org.anddev.andengine.g.h.b(groundTextureSource.a()),
	    		org.anddev.andengine.g.h.b(groundTextureSource.b()), f_2.d);
	    groundTexture.a(new org.anddev.andengine.opengl.c.a.a.a.a(activity, texturePath, 0, 0), 0, 0);
	    // The region is always 400 by 441 from the texture origin, whatever size the texture was
	    // created with.
	    groundRegion = new org.anddev.andengine.opengl.c.e.c(groundTexture, 0, 0, 400, 441);
	    activity.ah().a(groundTexture);
	}
	

	public ArrayList getStones() {
		return stones;
	}

	@Override
	public void g_() {
		int size = stones.size();
		
		for(int i = 0; i < size; i++) {
			FallingStone stone = (FallingStone) stones.get(i);
			// Each stone resets itself and takes a new size and body at its start point.
			stone.g_();
		}
		
		super.g_();
	}
}
