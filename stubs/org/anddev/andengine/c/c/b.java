// Stand-in for the AndEngine engine's ScreenOrientation (obfuscated c.c.b).
package org.anddev.andengine.c.c;

public enum b {
	LANDSCAPE, PORTRAIT
}
