// Stand-in for the AndEngine engine's IEntity (obfuscated d.c_2): an update handler with children.
package org.anddev.andengine.d;

public interface c_2 extends org.anddev.andengine.c.b.b_2 {
	/** attachChild */
	void d(c_2 pChild);

	/** attachChild at an index */
	void b(c_2 pChild, int pIndex);
}
