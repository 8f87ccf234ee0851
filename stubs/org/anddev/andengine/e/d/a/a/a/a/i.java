// Stand-in for the AndEngine texture-packer extension's TexturePackTextureRegion (obfuscated e.d.a.a.a.a.i).
package org.anddev.andengine.e.d.a.a.a.a;

public class i extends org.anddev.andengine.opengl.c.e.c {
	i(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
	}
}
