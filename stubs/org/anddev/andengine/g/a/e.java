// Stand-in for the AndEngine engine's IModifier (obfuscated g.a.e): something that runs for a while and finishes.
package org.anddev.andengine.g.a;

public interface e {
}
