/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.cyrovik.farmbreakout;

import android.app.Application;

public class FarmBreakoutApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
