// Stand-in for the AndEngine engine's accelerometer hookup (sensor.a): listens through SensorManager and hands each reading to an h.
package org.anddev.andengine.sensor.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class b implements SensorEventListener {
	private final SensorManager manager;
	private final h listener;
	private final a data = new a();

	/** Registers for accelerometer events, if the device has an accelerometer. */
	public b(final Context pContext, final h pListener) {
		this.manager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		this.listener = pListener;
		final Sensor sensor = this.manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			this.manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/** Stops listening. */
	public void a() {
		this.manager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(final SensorEvent pEvent) {
		// Copies the raw axes, while AndEngine's accelerometer data also swaps them to follow the
		// display rotation.
		System.arraycopy(pEvent.values, 0, this.data.values, 0, 3);
		this.listener.a(this.data);
	}

	@Override
	public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
	}
}
