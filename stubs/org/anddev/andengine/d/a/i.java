// Stand-in for the AndEngine engine's LoopEntityModifier (obfuscated d.a.i): runs a modifier over and over.
package org.anddev.andengine.d.a;

public class i implements g {
	private final g modifier;

	public i(final g pModifier) {
		this.modifier = pModifier;
	}

	@Override
	public boolean step(final float pSecondsElapsed, final org.anddev.andengine.d.a_2 pEntity) {
		if (this.modifier.step(pSecondsElapsed, pEntity)) {
			this.modifier.restart();
		}
		return false;
	}

	@Override
	public void restart() {
		this.modifier.restart();
	}
}
