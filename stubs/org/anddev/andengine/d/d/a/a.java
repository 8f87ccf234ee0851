// Stand-in for the AndEngine engine's IBackground (obfuscated d.d.a.a): what a scene shows behind its entities.
package org.anddev.andengine.d.d.a;

public interface a {
}
