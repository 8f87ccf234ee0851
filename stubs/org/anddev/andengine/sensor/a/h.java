// Stand-in for the AndEngine engine's IAccelerometerListener (obfuscated sensor.a.h).
package org.anddev.andengine.sensor.a;

public interface h {
	/** onAccelerometerChanged */
	void a(a pAccelerometerData);
}
