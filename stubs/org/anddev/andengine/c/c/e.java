// Stand-in for the AndEngine engine's WakeLockOptions (obfuscated c.c.e).
package org.anddev.andengine.c.c;

public enum e {
	SCREEN_ON, SCREEN_BRIGHT, SCREEN_DIM
}
