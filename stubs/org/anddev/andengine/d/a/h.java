// Stand-in for the AndEngine engine's IEntityModifierListener (obfuscated d.a.h).
package org.anddev.andengine.d.a;

public interface h {
	/** The modifier has finished. */
	void a(org.anddev.andengine.g.a.e pModifier, org.anddev.andengine.d.c_2 pItem);

	/** The modifier has started. */
	void b(org.anddev.andengine.g.a.e pModifier, org.anddev.andengine.d.c_2 pItem);
}
