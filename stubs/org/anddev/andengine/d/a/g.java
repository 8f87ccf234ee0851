// Stand-in for the AndEngine engine's IEntityModifier (obfuscated d.a.g): changes an entity over time.
package org.anddev.andengine.d.a;

public interface g extends org.anddev.andengine.g.a.e {
	/** Advances by the seconds on the entity; true once finished. */
	boolean step(float pSecondsElapsed, org.anddev.andengine.d.a_2 pEntity);

	/** Starts over. */
	void restart();
}
