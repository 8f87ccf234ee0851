// Stand-in for the AndEngine engine's ITimerCallback (obfuscated c.b.c.a).
package org.anddev.andengine.c.b.c;

public interface a {
	/** onTimePassed */
	void a(b pTimerHandler);
}
