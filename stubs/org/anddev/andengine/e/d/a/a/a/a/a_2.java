// Stand-in for the AndEngine texture-packer extension's TexturePack (obfuscated e.d.a.a.a.a.a_2): a sheet's texture and its regions.
package org.anddev.andengine.e.d.a.a.a.a;

public class a_2 {
	private final org.anddev.andengine.opengl.c.a_2 texture;
	private final h library;

	a_2(final org.anddev.andengine.opengl.c.a_2 pTexture, final h pLibrary) {
		this.texture = pTexture;
		this.library = pLibrary;
	}

	/** getTexture */
	public org.anddev.andengine.opengl.c.a_2 a() {
		return this.texture;
	}

	/** getTexturePackTextureRegionLibrary */
	public h b() {
		return this.library;
	}
}
