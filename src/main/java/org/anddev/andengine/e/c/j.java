/*
 * Splits an inline style such as "fill:red;stroke-width:2px" into a map of key strings to value
 * strings, with getters that parse numbers and fall back to a default when a key is absent.
 */
package org.anddev.andengine.e.c;

import java.util.HashMap;

public class j extends HashMap {

	public j(String style) {

		for (String entry : style.split(";")) {
			String[] pair = entry.split(":");
			// An entry without a colon has no pair[1] and throws ArrayIndexOutOfBoundsException.
			super.put(pair[0], pair[1]);
		}

	}

	public float getFloatValue(String key, float defaultValue) {

		String value = getValue(key);
		return (value != null) ? Float.parseFloat(value) : defaultValue;

	}

	public String getValue(String key) {

		if (super.containsKey(key)) {
			return (String) super.get(key);
		} else {
			return null;
		}

	}

	public float getPixelValue(String key, float defaultValue) {

		String value = getValue(key);

		if (value != null) {

			if (value.contains("px")) {
				// Removes the last two characters, so "12px" gives 12.
				return Float.parseFloat(value.substring(0, value.length() - 2));
			} else {
				return Float.parseFloat(value);
			}

		} else {
			return defaultValue;
		}
	}

}
