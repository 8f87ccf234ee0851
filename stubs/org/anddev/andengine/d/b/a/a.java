// Stand-in for the AndEngine engine's IParticleEmitter (obfuscated d.b.a.a): where particles start.
package org.anddev.andengine.d.b.a;

public interface a {
	/** The spawn point, relative to the particle system. */
	float[] spawnPoint();
}
