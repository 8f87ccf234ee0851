// Stand-in for the AndEngine engine's BaseSprite (obfuscated d.f.c): a shape showing a texture region.
package org.anddev.andengine.d.f;

public abstract class c extends org.anddev.andengine.d.e.c {
	private final org.anddev.andengine.opengl.c.e.a_2 region;

	public c(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.e.a_2 pRegion) {
		super(pX, pY, pWidth, pHeight);
		this.region = pRegion;
	}

	org.anddev.andengine.opengl.c.e.a_2 region() {
		return this.region;
	}

	@Override
	public String toString() {
		return super.toString() + " region " + (this.region == null ? "none" : this.region.getSource());
	}
}
