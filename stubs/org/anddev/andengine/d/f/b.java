// Stand-in for the AndEngine engine's IAnimationListener (obfuscated d.f.b).
package org.anddev.andengine.d.f;

public interface b {
	/** onAnimationEnd */
	void a(a_2 pAnimatedSprite);
}
