// Stand-in for the AndEngine engine's IUpdateHandler (obfuscated c.b.b_2): called on every engine tick.
package org.anddev.andengine.c.b;

public interface b_2 {
	/** onUpdate(secondsElapsed) */
	void a_(float pSecondsElapsed);

	/** reset */
	void g_();
}
