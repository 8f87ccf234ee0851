// Stand-in for the AndEngine engine's SAXUtils (obfuscated g.j): typed attribute reads with defaults.
package org.anddev.andengine.g;

import org.xml.sax.Attributes;

public class j {
	public static String a(final Attributes pAttributes, final String pName) {
		final String value = pAttributes.getValue("", pName);
		// Falls back to the qualified name when the namespace-less lookup gives null; AndEngine
		// reads only getValue("", name).
		return value != null ? value : pAttributes.getValue(pName);
	}

	public static String a(final Attributes pAttributes, final String pName, final String pDefault) {
		final String value = a(pAttributes, pName);
		return value != null ? value : pDefault;
	}

	public static float a(final Attributes pAttributes, final String pName, final float pDefault) {
		final String value = a(pAttributes, pName);
		return value != null ? Float.parseFloat(value) : pDefault;
	}

	public static int a(final Attributes pAttributes, final String pName, final int pDefault) {
		final String value = a(pAttributes, pName);
		return value != null ? Integer.parseInt(value) : pDefault;
	}

	public static boolean a(final Attributes pAttributes, final String pName, final boolean pDefault) {
		final String value = a(pAttributes, pName);
		return value != null ? Boolean.parseBoolean(value) : pDefault;
	}
}
