/*
 * Marker type for a scene provider that adds no members of its own.
 */
package com.cyrovik.farmbreakout;

public interface MenuSceneBase extends SceneProvider {
}
