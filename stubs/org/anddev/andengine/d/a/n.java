// Stand-in for the AndEngine engine's SequenceEntityModifier (obfuscated d.a.n): runs modifiers one after another.
package org.anddev.andengine.d.a;

public class n implements g {
	private final g[] modifiers;
	private int index;

	/**
	 * Accepts no modifiers, finishing on the first step; AndEngine throws
	 * IllegalArgumentException.
	 */
	public n(final g... pModifiers) {
		this.modifiers = pModifiers;
	}

	@Override
	public boolean step(float pSecondsElapsed, final org.anddev.andengine.d.a_2 pEntity) {
		while (this.index < this.modifiers.length) {
			if (!this.modifiers[this.index].step(pSecondsElapsed, pEntity)) {
				return false;
			}
			this.index++;
			pSecondsElapsed = 0;
		}
		return true;
	}

	@Override
	public void restart() {
		this.index = 0;
		for (final g modifier : this.modifiers) {
			modifier.restart();
		}
	}
}
