// Stand-in for the AndEngine texture-packer extension's TexturePackParseException (obfuscated e.d.a.a.a.a.a.a).
package org.anddev.andengine.e.d.a.a.a.a.a;

public class a extends Exception {
	public a(final Throwable pCause) {
		super(pCause);
	}
}
