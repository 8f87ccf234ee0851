// Stand-in for the AndEngine engine's FontManager (obfuscated opengl.b.b): remembers the loaded fonts.
package org.anddev.andengine.opengl.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
	private final List<a> fonts = new ArrayList<a>();

	/** loadFonts */
	public void a(final a... pFonts) {
		Collections.addAll(this.fonts, pFonts);
	}
}
