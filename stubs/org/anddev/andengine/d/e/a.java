// Stand-in for the AndEngine engine's IShape (obfuscated d.e.a): an entity with a size that can be touched.
package org.anddev.andengine.d.e;

public interface a extends org.anddev.andengine.d.c_2, org.anddev.andengine.d.d.e {
	/** getSceneCenterCoordinates */
	float[] S();

	/** getHeight */
	float c();
}
