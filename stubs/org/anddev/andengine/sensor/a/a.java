// Stand-in for the AndEngine engine's AccelerometerData (obfuscated sensor.a.a): the last accelerometer reading.
package org.anddev.andengine.sensor.a;

public class a {
	final float[] values = new float[3];

	/** x */
	public float a() {
		return this.values[0];
	}
}
