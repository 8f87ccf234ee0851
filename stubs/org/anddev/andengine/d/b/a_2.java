// Stand-in for the AndEngine engine's particle initializer/modifier interface (obfuscated d.b.a_2): called on every particle a system spawns.
package org.anddev.andengine.d.b;

public interface a_2 {
	void a(c_2 pParticleSystem, b_2 pParticle);
}
