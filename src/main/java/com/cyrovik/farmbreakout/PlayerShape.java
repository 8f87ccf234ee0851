/*
 * Subclass of f that passes both sizes to f and keeps its owning PlayerController, which adds it
 * to bodyA.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.b.c.f;

class PlayerShape extends f
{
	final PlayerController owner;

	PlayerShape(PlayerController owner, float pWidth, float pHeight)
	{
		super(pWidth, pHeight);
		this.owner = owner;
	}
}
