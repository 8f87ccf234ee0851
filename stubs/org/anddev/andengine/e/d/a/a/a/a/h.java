// Stand-in for the AndEngine texture-packer extension's TexturePackTextureRegionLibrary (obfuscated e.d.a.a.a.a.h): regions by id.
package org.anddev.andengine.e.d.a.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class h {
	final Map<Integer, i> regions = new HashMap<Integer, i>();

	/** get: null for an unknown id */
	public i a(final int pId) {
		return this.regions.get(pId);
	}
}
