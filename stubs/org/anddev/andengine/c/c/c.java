// Stand-in for the AndEngine engine's TouchOptions (obfuscated c.c.c): kept, touches always run on the main looper.
package org.anddev.andengine.c.c;

public class c {
	private boolean runOnUpdateThread;

	/** setRunOnUpdateThread */
	public void a(final boolean pRunOnUpdateThread) {
		this.runOnUpdateThread = pRunOnUpdateThread;
	}
}
