// Stand-in for the AndEngine multitouch extension's MultiTouchException (obfuscated e.a.a.b.a).
package org.anddev.andengine.e.a.a.b;

public class a extends Exception {
}
