// Stand-in for the AndEngine engine's buffer object (obfuscated opengl.c.e.b): a vertex or texture buffer handle; holds no data.
package org.anddev.andengine.opengl.c.e;

public class b {
}
