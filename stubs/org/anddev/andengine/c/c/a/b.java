// Stand-in for the AndEngine engine's resolution policy (obfuscated c.c.a.b): the surface keeps the camera's size here.
package org.anddev.andengine.c.c.a;

public class b {
}
