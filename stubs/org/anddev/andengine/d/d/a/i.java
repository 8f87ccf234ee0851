// Stand-in for the AndEngine engine's SpriteBackground (obfuscated d.d.a.i): a sprite behind the scene.
package org.anddev.andengine.d.d.a;

public class i extends b {
	private final org.anddev.andengine.d.f.d sprite;

	public i(final org.anddev.andengine.d.f.d pSprite) {
		super(0, 0, 0);
		this.sprite = pSprite;
	}

	@Override
	public String toString() {
		return "SpriteBackground " + this.sprite;
	}
}
