// Stand-in for the AndEngine engine's GenericPool (obfuscated g.b.a): hands out recycled items or new ones.
package org.anddev.andengine.g.b;

import java.util.ArrayList;

public abstract class a {
	private final ArrayList<Object> available = new ArrayList<Object>();

	/** onAllocatePoolItem */
	protected abstract Object b();

	/** recyclePoolItem */
	public synchronized void c(final Object pItem) {
		// Null is accepted here, unlike AndEngine, which throws IllegalArgumentException for a
		// null item.
		this.available.add(pItem);
	}

	/** obtainPoolItem */
	public synchronized Object d() {
		return this.available.isEmpty() ? this.b() : this.available.remove(this.available.size() - 1);
	}
}
