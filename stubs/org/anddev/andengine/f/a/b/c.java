// Stand-in for the AndEngine engine's IScrollDetectorListener (obfuscated f.a.b.c).
package org.anddev.andengine.f.a.b;

public interface c {
	/** onScrollStarted(detector, pointerId, distanceX, distanceY) */
	void a(b pDetector, int pPointerId, float pDistanceX, float pDistanceY);

	/** onScroll */
	void b(b pDetector, int pPointerId, float pDistanceX, float pDistanceY);

	/** onScrollFinished */
	void c(b pDetector, int pPointerId, float pDistanceX, float pDistanceY);
}
