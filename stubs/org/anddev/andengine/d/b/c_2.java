// Stand-in for the AndEngine engine's ParticleSystem (obfuscated d.b.c_2): while spawning is on, spawns particles at a random rate (per second) up to a count and calls every initializer on each.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

public class c_2 extends org.anddev.andengine.d.a_2 {
	private org.anddev.andengine.d.b.a.a emitter;
	private final org.anddev.andengine.opengl.c.e.c region;
	private float minRate = 1, maxRate = 1;
	private int maxParticles;
	private boolean spawning = true;
	private float pending;
	private final ArrayList<a_2> initializers = new ArrayList<a_2>();
	private final ArrayList<b_2> particles = new ArrayList<b_2>();

	public c_2(final org.anddev.andengine.c.a.b pCamera, final org.anddev.andengine.d.b.a.a pEmitter, final float pMinRate,
			final float pMaxRate, final int pMaxParticles, final org.anddev.andengine.opengl.c.e.c pRegion) {
		this.emitter = pEmitter;
		this.minRate = pMinRate;
		this.maxRate = pMaxRate;
		this.maxParticles = pMaxParticles;
		this.region = pRegion;
	}

	/** addParticleInitializer / addParticleModifier */
	public void a(final a_2 pInitializer) {
		// Initializers and modifiers share this one list and run only once, when a particle
		// spawns; AndEngine also calls each modifier on every live particle every frame.
		this.initializers.add(pInitializer);
	}

	/** setParticlesSpawnEnabled */
	public void a(final boolean pSpawning) {
		this.spawning = pSpawning;
	}

	/** setRate(min, max) particles per second */
	public void a(final float pMinRate, final float pMaxRate) {
		this.minRate = pMinRate;
		this.maxRate = pMaxRate;
	}

	/** setMaxParticles */
	public void a(final int pMaxParticles) {
		this.maxParticles = pMaxParticles;
	}

	/** getParticleEmitter */
	public org.anddev.andengine.d.b.a.a b() {
		return this.emitter;
	}

	/** setParticleEmitter */
	public void a(final org.anddev.andengine.d.b.a.a pEmitter) {
		this.emitter = pEmitter;
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		for (final b_2 particle : new ArrayList<b_2>(this.particles)) {
			if (particle.age >= particle.lifetime) {
				this.particles.remove(particle);
				particle.O();
			}
		}
		if (this.spawning) {
			this.pending += org.anddev.andengine.g.h.a(this.minRate, this.maxRate) * pSecondsElapsed;
			while (this.pending >= 1 && this.particles.size() < this.maxParticles) {
				this.pending--;
				this.spawn();
			}
			this.pending = Math.min(this.pending, 1);
		}
		super.a(pSecondsElapsed);
	}

	private void spawn() {
		final float[] p = this.emitter.spawnPoint();
		final b_2 particle = new b_2(p[0] - this.region.d() * 0.5f, p[1] - this.region.e() * 0.5f, this.region.d(), this.region.e(), this.region);
		this.particles.add(particle);
		this.d(particle);
		for (final a_2 initializer : new ArrayList<a_2>(this.initializers)) {
			initializer.a(this, particle);
		}
	}
}
