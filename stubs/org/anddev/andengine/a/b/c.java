// Stand-in for the AndEngine engine's SoundManager (obfuscated a.b.c): the game only passes it to the factory.
package org.anddev.andengine.a.b;

public class c {
}
