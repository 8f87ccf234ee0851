/*
 * Single-method contract for objects that return a scene of type b.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;

public interface SceneProvider {
	b getScene();
}
